/*
 * Configures a ranged hydra zombie on top of BaseZombie. The constructor hands over its animation
 * keys, gold reward and shadow sprite, then positions the shadow, blood, life bar and body size.
 * The draw methods set the blood offsets and skeleton direction for each facing side.
 * evalFrameInfo turns an animation frame message into a fireball, so the attack lands at a tagged
 * frame of the attack or combo animation rather than when the animation begins.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.magic.MagicController;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;

public class ZombieHydra extends BaseZombie {

	public ZombieHydra(Game game, Rectangle stageSize, ZombieIA zombieIA, BaseCharacterInfo baseCharacterInfo, BaseCharacterLifeCycle baseZombieLifeCycle) {
		super(game, stageSize, 0, 0,
				"73dc5812-6084-4df4-8e66-268f6a4e8067",
				ZombieHydraAnims.STAY,
				ZombieHydraAnims.WALK,
				"",
				ZombieHydraAnims.ATTACK_1,
				"",
				ZombieHydraAnims.HITTED,
				ZombieHydraAnims.DIE,
				zombieIA,
				baseCharacterInfo,
				baseZombieLifeCycle,
				Config.zombieHydraGold,
				(Sprite) MainClass.instance.assets.hashCharactersLeft.get("zhShadow"));
		
		// Offsets here are relative to the character, which is sized below as 100 by 175.
		imgShadow.setX(-40);
		imgShadow.setY(-20);
		
		imgBlood.setY(140);
		animBlood.setY(160);
		
		barLife.setY(230);
		
		setWidth(100);
		setHeight(175);
	}

	@Override
	public void attackPerformed() {
	}

	@Override
	public void flipImages() {

	}

	@Override
	public void drawLeft(boolean pmoving) {
		super.drawLeft(pmoving);
		// Each facing side has its own pair of blood offsets, and changing one side leaves the
		// other as it is. These are set after the base draw call, so they are the values in place
		// once this method returns.
		imgBlood.setX(-150);
		animBlood.setX(-60);
		skeleton.setDirection(DIRECTIONS.LEFT);
	}

	@Override
	public void drawRight(boolean pmoving) {
		super.drawRight(pmoving);
		imgBlood.setX(20);
		animBlood.setX(40);
		skeleton.setDirection(DIRECTIONS.RIGHT);
	}

	@Override
	public void drawWithOutMove(boolean pmoving) {

	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	@Override
	protected void evalFrameInfo(FrameInfo frameInfo) {
		// LaunchMagic
		if (state == enumPlayerStates.ATTACKING || state == enumPlayerStates.EXECUTING_COMBO) {
			// Only frames whose message is "LaunchMagic" fire, and only in an attack or combo
			// state. The same message reached in any other state spawns nothing.
			if (frameInfo.message != null && frameInfo.message.equals("LaunchMagic")) {
				MagicController.launchFireBall(game, this);
			}
		}
	}

	@Override
	public void Block() {

	}

	public interface ZombieHydraAnims {
		public final static String STAY				= "0df104a4-a185-401f-81e2-a1a0537fdb50";
		public final static String WALK				= "dbf86666-adb3-4a46-8dc1-94ceddc4e7fd";
		public final static String ATTACK_1		= "c7429927-5dee-4a36-a952-94d660ef3b0a";
		/**
		 * ATTACK_2 and ATTACK_3 are not passed to the constructor. ZombieHydraIA starts them, or
		 * ATTACK_1, as a combo chosen by the player's level.
		 */
		public final static String ATTACK_2		= "c3cea76e-dac5-4c2c-a579-5d6608f449b8";
		public final static String ATTACK_3		= "1a4e1455-59ec-45e0-81bd-c6d2a1daaec1";
		public final static String HITTED			= "a349d022-960c-47c4-80f4-fc4b799529a1";
		public final static String DIE				= "35409896-996c-4257-a0cb-90d966e049f9";
	}
}
