/*
 * Drives the hydra as a keep-away caster. A 10-second timer triggers a standing combo chosen by
 * player level. Between combos it measures the gap from its front edge to the player; once that
 * gap is under 200 units, it runs 500 units away, picking the direction that keeps it off the
 * stage edges. ResolveDirection pulls it back from beyond the stage or turns it toward the player.
 * isRunning, runningTo and distToRunningInX carry a run across frames.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;

public class ZombieHydraIA extends ZombieIA {
	public final float delayToNextAttack = 10;
	
	/**
	 * Starts full, so the first combo comes 10 seconds in.
	 */
	public float remainDelaytoNextAttack = delayToNextAttack;
	
	final float distToBeginRunning = 200;
	final float distToRunning = 500;
	float dist;
	boolean isRunning;
	DIRECTIONS runningTo;
	float distToRunningInX;

	public ZombieHydraIA(Game game) {
		super(game);
	}
	
	@Override
	public void act(float delta) {
		remainDelaytoNextAttack -= delta;
		
		// While a run is in progress the timer keeps dropping below zero, so the combo fires on
		// the first frame after the run ends.
		if (remainDelaytoNextAttack <= 0 && !isRunning) {
			ResolveDirection();
			
			remainDelaytoNextAttack = delayToNextAttack;
			
			baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
			
			// Levels 0 to 2 pick ATTACK_1, 3 to 12 ATTACK_2, and 13 and up ATTACK_3. A negative
			// level starts no combo, though the timer is still reset.
			if (baseZombie.info.playerLevel >= 0 && baseZombie.info.playerLevel < 3) {
				baseZombie.execCombo( AnimationInfo.hashAnimation.get(ZombieHydra.ZombieHydraAnims.ATTACK_1));
				
			} else if (baseZombie.info.playerLevel >= 3 && baseZombie.info.playerLevel < 13) {
				baseZombie.execCombo( AnimationInfo.hashAnimation.get(ZombieHydra.ZombieHydraAnims.ATTACK_2));
				
			} else if (baseZombie.info.playerLevel >= 13) {
				baseZombie.execCombo( AnimationInfo.hashAnimation.get(ZombieHydra.ZombieHydraAnims.ATTACK_3));
				
			}
		} else {
			if (baseZombie.directionLooking == DIRECTIONS.LEFT) {
				dist = Math.abs(baseZombie.getX() - (game.player.getX() + game.player.getWidth()));
			} else {
				dist = Math.abs((baseZombie.getX() + baseZombie.getWidth()) - game.player.getX());
			}
			
			if (dist < distToBeginRunning && !isRunning) {
				isRunning = true;
				
				if (baseZombie.directionLooking == DIRECTIONS.LEFT) {
					// Near the right limit it flees left instead. At x 1800 with a stage width of
					// 2000, 2300 exceeds 1900, so the target becomes x 1300.
					if (baseZombie.getX() + distToRunning > Config.stageLimit.width - 100) {
						runningTo = DIRECTIONS.LEFT;
						distToRunningInX = baseZombie.getX() - distToRunning;
						
					} else {
						runningTo = DIRECTIONS.RIGHT;
						distToRunningInX = baseZombie.getX() + distToRunning;
						
					}
					
				} else if (baseZombie.directionLooking == DIRECTIONS.RIGHT) {
					// Likewise near the left edge: at x 300 facing right, 300 minus 500 is below
					// 0, so it runs right to x 800.
					if (baseZombie.getX() - distToRunning < 0) {
						runningTo = DIRECTIONS.RIGHT;
						distToRunningInX = baseZombie.getX() + distToRunning;
						
					} else {
						runningTo = DIRECTIONS.LEFT;
						distToRunningInX = baseZombie.getX() - distToRunning;
						
					}
				}
			}
			
			if (isRunning) {
				// The run ends on the first frame the zombie reaches or passes its target x. That
				// frame only clears the flag and issues no move.
				if ((runningTo == DIRECTIONS.RIGHT && baseZombie.getX() < distToRunningInX) || (runningTo == DIRECTIONS.LEFT && baseZombie.getX() > distToRunningInX)) {
					baseZombie.Move(runningTo, DIRECTIONS.WITH_OUT_DIRECTION);
				} else {
					isRunning = false;
					
				}
			} else {
				ResolveDirection();
			}
		}
	}

	/**
	 * Out of bounds, it starts a run 300 units back inside the stage. Otherwise it stops when
	 * already facing the player and moves toward them when not. Facing right with the player
	 * overlapping it in x, no move is issued at all.
	 */
	private void ResolveDirection() {
		if (baseZombie.getX() > Config.stageLimit.width) {
			runningTo = DIRECTIONS.LEFT;
			distToRunningInX = Config.stageLimit.width - 300;
			isRunning = true;
			
		} else if (baseZombie.getX() < 0) {
			runningTo = DIRECTIONS.RIGHT;
			distToRunningInX = 300;
			isRunning = true;
			
		} else if (baseZombie.directionLooking == DIRECTIONS.LEFT) {
			if (game.player.getX() + game.player.getWidth() < baseZombie.getX()) {
				baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
			} else {
				baseZombie.Move(DIRECTIONS.RIGHT, DIRECTIONS.WITH_OUT_DIRECTION);
			}
			
		} else {
			if (game.player.getX() > baseZombie.getX() + baseZombie.getWidth()) {
				baseZombie.Move(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION);
				
			} else if (game.player.getX() + game.player.getWidth() < baseZombie.getX()) {
				baseZombie.Move(DIRECTIONS.LEFT, DIRECTIONS.WITH_OUT_DIRECTION);
			}
		}
	}
}
