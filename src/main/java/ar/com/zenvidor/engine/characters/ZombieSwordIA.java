/*
 * Drives a sword zombie that blocks and strikes. While the player is attacking, each frame may
 * start or extend a 1.5-second block. Once the player stops and the hold time has run out, the
 * block is released and the next strike waits 2 seconds. When not blocking, it uses the same
 * forward reach probe and chase rules as the cyclops: it strikes if the shifted rectangle overlaps
 * the player, and otherwise walks toward them.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;

public class ZombieSwordIA extends ZombieIA {
	public final float delayToNextAttack = 2f;
	public final float delayToStayBlocking = 1.50f;
	
	public float remainDelaytoNextAttack;
	public float remainDelaytoStayBlocking;
	
	boolean inter;
	Rectangle recThis, recPlayer;
	
	public ZombieSwordIA(Game game) {
		super(game);
	}

	@Override
	public void act(float delta) {
		remainDelaytoNextAttack -= delta;
		remainDelaytoStayBlocking -= delta;
		
		if (game.player.state == BaseCharacter.enumPlayerStates.ATTACKING || game.player.state == BaseCharacter.enumPlayerStates.EXECUTING_COMBO) {
			
			// The roll repeats on every frame the player attacks, and each success restarts the
			// 1.5-second hold.
			if (Rnd.GetInt(1, 5) <= 1) {
				remainDelaytoStayBlocking = delayToStayBlocking;
				baseZombie.Block();
			}
		} else if (remainDelaytoStayBlocking <= 0 && (baseZombie.state == BaseCharacter.enumPlayerStates.BLOCK_START || baseZombie.state == BaseCharacter.enumPlayerStates.BLOCKING)) {
			// Resetting the attack timer on release keeps the zombie from striking on the same
			// frame it drops its guard.
			remainDelaytoNextAttack = delayToNextAttack;
			
			baseZombie.ReleaseAction(true);
		}
		
		// In either block state the frame ends here, so no strike or movement order is given while
		// guarding.
		if (baseZombie.state == BaseCharacter.enumPlayerStates.BLOCK_START || baseZombie.state == BaseCharacter.enumPlayerStates.BLOCKING)
			return;
		
		
		if (checkAttack()) {
			if (remainDelaytoNextAttack <= 0) {
				remainDelaytoNextAttack = delayToNextAttack;
				baseZombie.attackEnemie();
				baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
			}
		} else {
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
			// Same 70-unit forward probe as the cyclops. Facing left at x 300, the test box starts
			// at x 230.
			recThis.x += 70;
		} else if (baseZombie.directionLooking ==  DIRECTIONS.LEFT) {
			recThis.x -= 70;
		}

		inter = recThis.overlaps(recPlayer);
		return inter;
	}
}
