/*
 * Defines a zombie armed with an axe. It hands BaseZombie its skeleton id, the seven animation
 * ids, its AI, info and life cycle, and the gold reward from Config. It then places the shadow,
 * blood and life bar for a 100 by 175 body. Drawing left or right only moves the blood sprites and
 * turns the skeleton, and flipImages, drawWithOutMove and attackPerformed have empty bodies.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;

public class ZombieAxe extends BaseZombie {

	public ZombieAxe(Game game, Rectangle stageSize, ZombieIA zombieIA,
			BaseCharacterInfo baseCharacterInfo,
			BaseCharacterLifeCycle baseZombieLifeCycle) {
		// ATTACK_AXE goes in the attack slot; DataTest requires its frames to carry CheckHit.
		super(game, stageSize, 0, 0,
				"13ace68a-9872-47e9-966a-d453c69a1d75",
				ZombieAxeAnims.STAY,
				ZombieAxeAnims.WALK,
				ZombieAxeAnims.DEFEND,
				ZombieAxeAnims.ATTACK_AXE,
				ZombieAxeAnims.DEFEND_HITTED,
				ZombieAxeAnims.HITTED,
				ZombieAxeAnims.DIE,
				zombieIA,
				baseCharacterInfo,
				baseZombieLifeCycle,
				Config.zombieAxeGold,
				(Sprite) MainClass.instance.assets.hashCharactersLeft.get("zaShadow"));

		imgShadow.setX(-40);
		imgShadow.setY(-20);
		
		imgBlood.setY(160);
		animBlood.setY(180);
		
		// The life bar sits at 225, above the 175-high body.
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
		// The blood offsets match the hero's for each side.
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

	/**
	 * Ids of this zombie's animations on its skeleton. The declaration order differs from the
	 * constructor's argument order, which is the one that counts.
	 */
	public interface ZombieAxeAnims {
		public final static String STAY				= "79b17046-0210-4abd-95ed-3986a9db1ee5";
		public final static String WALK				= "9c78a1cb-6a49-49d0-9fec-50a20a856545";
		public final static String ATTACK_AXE		= "6bb6b650-3f66-420c-96fd-39e49239c7f3";
		public final static String DEFEND			= "4bde7579-1453-4c35-b34a-d9cb226cced7";
		public final static String DEFEND_HITTED	= "5d5f7926-8d99-4df0-beb3-aad558c07974";
		public final static String HITTED			= "9d9d85b4-e4b4-4ba8-bf40-50bd7b58e926";
		public final static String DIE				= "9b42acfc-fd3d-4941-b0d4-d15712e54a1f";
	}
}
