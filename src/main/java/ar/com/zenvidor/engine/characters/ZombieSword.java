/*
 * Sets up a melee sword zombie on BaseZombie. The constructor passes all seven animation keys,
 * including defend and defend-hitted, together with its gold reward and shadow sprite. It then
 * places the shadow, blood, life bar and body size. drawLeft and drawRight set the blood offsets
 * for each side and turn the skeleton. Blocking and striking decisions come from the ZombieIA
 * passed in.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;

public class ZombieSword extends BaseZombie {

	public ZombieSword(Game game, Rectangle stageSize, ZombieIA zombieIA,
			BaseCharacterInfo baseCharacterInfo,
			BaseCharacterLifeCycle baseZombieLifeCycle) {
		super(game, stageSize, 0, 0,
				"188c8263-474c-4546-83bf-569e8c75b48c",
				ZombieSwordAnims.STAY,
				ZombieSwordAnims.WALK,
				ZombieSwordAnims.DEFEND,
				ZombieSwordAnims.ATTACK_SWORD,
				ZombieSwordAnims.DEFEND_HITTED,
				ZombieSwordAnims.HITTED,
				ZombieSwordAnims.DIE,
				zombieIA,
				baseCharacterInfo,
				baseZombieLifeCycle,
				Config.zombieSwordGold,
				(Sprite) MainClass.instance.assets.hashCharactersLeft.get("zsShadow"));

		// Offsets are relative to the character, whose size is set to 100 by 175 below.
		imgShadow.setX(-40);
		imgShadow.setY(-20);
		
		imgBlood.setY(160);
		animBlood.setY(180);
		
		barLife.setY(225);
		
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
		// These are set after the base draw call, so they are the values in place once this method
		// returns. The left pair is not a mirror of the right pair.
		imgBlood.setX(-120);
		animBlood.setX(-50);
		skeleton.setDirection(DIRECTIONS.LEFT);
	}

	@Override
	public void drawRight(boolean pmoving) {
		super.drawRight(pmoving);
		imgBlood.setX(40);
		animBlood.setX(20);
		skeleton.setDirection(DIRECTIONS.RIGHT);
	}

	@Override
	public void drawWithOutMove(boolean pmoving) {

	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

	}

	/**
	 * Each key names one skeletal animation, and every one of them is handed to the base
	 * constructor.
	 */
	public interface ZombieSwordAnims {
		public final static String STAY						= "14402fac-10fc-41cd-b22a-81b65deba203";
		public final static String WALK						= "1f67b99a-3178-469a-8298-8de213f5bd48";
		public final static String ATTACK_SWORD	= "4d46e647-d508-4d2c-9399-f9314271a66a";
		public final static String DEFEND					= "4246959b-0678-44b0-8578-be4b910cb360";
		public final static String DEFEND_HITTED	= "9eddb816-734c-4515-b7a1-c9179da0711d";
		public final static String HITTED					= "3e02ffcf-147c-41d5-b880-200793cfbe4c";
		public final static String DIE						= "3699e908-09fa-461a-8d87-7bacaeff42cf";
	}
}
