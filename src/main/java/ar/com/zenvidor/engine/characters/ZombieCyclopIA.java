/*
 * Drives a cyclops zombie each frame. A roar timer interrupts everything every 10 seconds.
 * Otherwise, unless the zombie is in a combo or block state, it strikes a player in reach after a
 * 2-second cooldown or walks toward the player. checkAttack tests reach by shifting the zombie's
 * rectangle forward before an overlap test.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;

public class ZombieCyclopIA extends ZombieIA {
	public final float delayToNextAttack = 2f;
	
	public float remainDelaytoNextAttack;
	
	public final float delayToNextRoar = 10f;
	/**
	 * Both timers start at 0, so the very first act call already finds the roar due.
	 */
	public float remainDelaytoNextRoar;
	
	boolean inter;
	Rectangle recThis, recPlayer;
	
	public ZombieCyclopIA(Game game) {
		super(game);
	}

	@Override
	public void act(float delta) {
		remainDelaytoNextAttack -= delta;
		remainDelaytoNextRoar -= delta;
		
		if (remainDelaytoNextRoar <= 0) {
			// Restarting the attack timer here makes the first strike after each roar wait a full
			// 2 seconds.
			remainDelaytoNextAttack = delayToNextAttack;
			remainDelaytoNextRoar = delayToNextRoar;
			
			baseZombie.execCombo( AnimationInfo.hashAnimation.get(ZombieCyclop.ZombieCyclopAnims.ROAR));
			Assets.playSound(MainClass.instance.assets.sndRoar);
			baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
			baseZombie.moveSides.StopMove();
		}
		
		// Combo and block states skip both the strike and the chase below, so neither the roar
		// combo nor a guard is overridden by a new move order.
		if (baseZombie.state == BaseCharacter.enumPlayerStates.EXECUTING_COMBO || baseZombie.state == BaseCharacter.enumPlayerStates.BLOCK_START || baseZombie.state == BaseCharacter.enumPlayerStates.BLOCKING)
			return;
		
		
		if (checkAttack()) {
			if (remainDelaytoNextAttack <= 0) {
				remainDelaytoNextAttack = delayToNextAttack;
				baseZombie.attackEnemie();
				baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
			}
		} else {
			// Facing left, it keeps heading right unless the player lies wholly to its left.
			// Facing right, it keeps heading right only while the player lies wholly to its right.
			// Every other case falls through to walking left.
			if (baseZombie.directionLooking == DIRECTIONS.LEFT) {
				
				if (!(game.player.getX() + game.player.getWidth() < baseZombie.getX())) {
					baseZombie.Move(DIRECTIONS.RIGHT, DIRECTIONS.WITH_OUT_DIRECTION);
					return;
				}
			} else {
				
				if (game.player.getX() > baseZombie.getX() + baseZombie.getWidth()) {
					baseZombie.Move(DIRECTIONS.RIGHT, DIRECTIONS.WITH_OUT_DIRECTION);
					return;
				}
			}
			
			baseZombie.Move(DIRECTIONS.LEFT, DIRECTIONS.WITH_OUT_DIRECTION);
		}
	}

	
	private boolean checkAttack() {
		inter = false;
		
		recThis = baseZombie.getRectangle();
		recPlayer = game.player.getRectangle();
		
		if (baseZombie.directionLooking ==  DIRECTIONS.RIGHT) {
			// The 70-unit shift probes ahead of the facing side. A zombie at x 300, width 100,
			// facing right tests 370 to 470, so a player starting at x 450 is in reach.
			recThis.x += 70;
		} else if (baseZombie.directionLooking ==  DIRECTIONS.LEFT) {
			recThis.x -= 70;
		}

		inter = recThis.overlaps(recPlayer);
		return inter;
	}
}
