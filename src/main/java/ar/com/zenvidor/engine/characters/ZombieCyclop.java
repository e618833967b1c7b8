/*
 * Defines the cyclop zombie. It is built like the other zombies, with its own skeleton, shadow and
 * gold reward. It passes empty strings for the defend and defend-hit animations and overrides
 * Block with an empty body, so any blocking reached through Block has no effect for it. Its blood
 * sprites sit lower and further out than the axe zombie's, and its life bar sits higher.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;

public class ZombieCyclop extends BaseZombie {

	public ZombieCyclop(Game game, Rectangle stageSize, ZombieIA zombieIA, BaseCharacterInfo baseCharacterInfo, BaseCharacterLifeCycle baseZombieLifeCycle) {
		// The two empty strings fill the defend and defend-hit animation slots.
		super(game, stageSize, 0, 0,
				"6d5cae07-4e45-47ea-ae4b-6a965f5e3da8",
				ZombieCyclopAnims.STAY,
				ZombieCyclopAnims.WALK,
				"",
				ZombieCyclopAnims.ATTACK,
				"",
				ZombieCyclopAnims.HITTED,
				ZombieCyclopAnims.DIE,
				zombieIA,
				baseCharacterInfo,
				baseZombieLifeCycle,
				Config.zombieCyclopGold,
				(Sprite) MainClass.instance.assets.hashCharactersLeft.get("zcShadow"));
		
		imgShadow.setX(-40);
		imgShadow.setY(-20);
		
		// The blood sits 20 lower than on the hero and the axe zombie, while the life bar at 230
		// is higher.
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
		// These offsets differ from the hero's on both sides: -150 and -60 facing left, 20 and 40
		// facing right.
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

	/**
	 * An empty override, so a call to Block does nothing for this zombie.
	 */
	@Override
	public void Block() {

	}

	/**
	 * ROAR is not passed to the constructor. DataTest still checks it, like every constant here,
	 * against the cyclop skeleton.
	 */
	public interface ZombieCyclopAnims {
		public final static String STAY				= "938e7b31-cc63-4171-bf05-ffc811613c0f";
		public final static String WALK				= "0cc1f089-e2e1-4416-a686-caf705947396";
		public final static String ATTACK			= "6bbbf57c-b910-41e2-b36e-3b68fe31f4e0";
		public final static String ROAR				= "2d8896e2-86a1-44a6-ab95-f0a7615357c1";
		public final static String HITTED			= "2888d3cc-aa24-4e5c-9f1a-cb73ca405e6f";
		public final static String DIE				= "64326130-d92a-44f3-b1ac-9581629a5b1e";
	}
}
