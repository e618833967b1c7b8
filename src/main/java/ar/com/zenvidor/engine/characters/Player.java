/*
 * Builds the hero on the shared slot info and dresses it from the slot's equipment. The
 * constructor places the shadow and blood sprites. equipAllApparel reads six item ids from
 * GameInfo into the weapon and armor fields, applies their skins to the skeleton and recalculates
 * the stats. In a fight, sendKeys turns typed keys into a combo, evalFrameInfo reacts to animation
 * frame messages by striking zombies or casting magic, and Hit, act and addExp add sounds,
 * regeneration and levelling on top of the base character. evalFrameInfo uses game without a null
 * check, while act and addExp check it first.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.apparel.ArmorPart;
import ar.com.zenvidor.engine.apparel.BaseApparel;
import ar.com.zenvidor.engine.magic.MagicController;
import ar.com.zenvidor.engine.weapons.BaseWeapon;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

/**
 * El heroe. Su info es la del slot (GameInfo.instance.info). game y bounds son
 * null cuando solo se muestra (WindowSettings, SlotIcon).
 */
public class Player extends BaseCharacter {

	/**
	 * Set only by equipAllApparel, which reset calls; sendKeys dereferences both weapons, so reset
	 * must run before any keys are sent.
	 */
	public BaseWeapon frontWeapon, backWeapon;
	public ArmorPart head, body, arms, legs;

	public Player(Game game, Rectangle bounds) {
		super(game, bounds, 0, 0,
				"69096d0b-95e7-44c4-8bd5-9da52d709321",
				PlayerAnims.STAY,
				PlayerAnims.WALK,
				PlayerAnims.DEFEND,
				PlayerAnims.ATTACK,
				PlayerAnims.DEFEND_HITTED,
				PlayerAnims.HITTED,
				PlayerAnims.DIE,
				GameInfo.instance.info,
				(Sprite) MainClass.instance.assets.hashCharactersLeft.get("plShadow"));

		// Offsets are relative to the actor's origin and do not depend on the facing direction;
		// the blood x offsets are set per direction in drawLeft and drawRight.
		imgShadow.setX(-40);
		imgShadow.setY(-20);

		imgBlood.setY(160);
		animBlood.setY(180);

		setWidth(100);
		setHeight(175);
	}

	/**
	 * Toma el equipo del slot, pone sus skins en los huesos y recalcula la info.
	 */
	public void equipAllApparel() {
		// Each slot id must be a key of lstApparels: a missing id leaves a null in the array
		// below, and the skin loop then throws on apparel.hashSkin.
		frontWeapon = (BaseWeapon) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.handFront);
		backWeapon = (BaseWeapon) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.handBack);
		head = (ArmorPart) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.helmet);
		body = (ArmorPart) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.body);
		arms = (ArmorPart) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.arms);
		legs = (ArmorPart) MainClass.instance.assets.apparel.lstApparels.get(GameInfo.instance.legs);

		// Each item maps bone keys to skin ids, and the pairs are applied through changeSkin in
		// this order: front weapon, back weapon, head, body, arms, legs.
		BaseApparel[] equipment = { frontWeapon, backWeapon, head, body, arms, legs };
		for (BaseApparel apparel : equipment) {
			for (int i = 0; i < apparel.hashSkin.size; i++) {
				skeleton.changeSkin((String) apparel.hashSkin.getKeyAt(i), SkinInfo.hashSkinInfo.get(apparel.hashSkin.getValueAt(i)));
			}
		}
		// Runs after the skins and fields are set, so the recalculated stats see the new gear.
		info.calculate(this);
	}

	@Override
	public void reset() {
		super.reset();
		// Equipment is applied after the base reset, so the stats calculated there are the final
		// ones.
		equipAllApparel();
	}

	/**
	 * Suma experiencia; al llegar a expPointsToLevelUp sube de nivel.
	 */
	public void addExp(int exp) {
		info.expPoints += exp;
		// Experience is never subtracted, so this loop ends only once info.calculate raises
		// expPointsToLevelUp above expPoints. One call can therefore cross several levels, and
		// each pass adds one level and 3 points.
		while (info.expPoints >= info.expPointsToLevelUp) {
			info.playerLevel++;
			GameInfo.instance.pointsLeft += 3;
			info.calculate(this);
			// En la pelea lo aviso
			if (game != null) {
				// One message is shown for each level crossed, and each lasts 3 seconds; the
				// unlock line is added only when checkItemsUnlocked reports true for the new
				// level.
				game.showMessage("LEVEL UP! Level " + info.playerLevel
						+ (game.gameEngine.checkItemsUnlocked(info.playerLevel) ? "\nNew items unlocked" : ""), 3f);
				game.ctrlUI.update();
			}
		}
	}

	/**
	 * Busca el combo en los propios y en los de las armas, y lo ejecuta.
	 */
	public void sendKeys(Array keys) {
		// The hero's own combos are searched first, then the front weapon's, then the back
		// weapon's, and the first match wins. execCombo receives null when nothing matches.
		Combo combo = null;
		for (int i = 0; i < lstCombos.size && combo == null; i++) {
			if (((Combo) lstCombos.get(i)).compare(keys))
				combo = (Combo) lstCombos.get(i);
		}
		if (combo == null)
			combo = frontWeapon.executeCombo(keys);
		if (combo == null)
			combo = backWeapon.executeCombo(keys);
		execCombo(combo);
	}

	@Override
	protected void evalFrameInfo(FrameInfo frameInfo) {
		if (frameInfo.message == null)
			return;
		if (frameInfo.message.equals("CheckHit")) {
			// Golpeo a los zombies que tengo adelante
			Rectangle rec = getRectangle();
			// The hit box is the actor's rectangle pushed 70 units toward the side the hero faces.
			rec.x += directionLooking == DIRECTIONS.RIGHT ? 70 : -70;
			Array zombies = game.gameEngine.checkZombieColition(rec);
			for (int i = 0; i < zombies.size; i++) {
				BaseCharacter zombie = (BaseCharacter) zombies.get(i);
				// A blocking zombie gets the defend sound, and any other zombie gets a random
				// sword sound. The full attack value is passed to Hit in both cases.
				Assets.playSound(zombie.state == enumPlayerStates.BLOCKING ? MainClass.instance.assets.sndDefend
						: MainClass.instance.assets.sndSword[Rnd.GetInt(0, 3)]);
				zombie.Hit(info.attack);
			}
		} else if (frameInfo.message.equals("LaunchMagic") && state == enumPlayerStates.EXECUTING_COMBO) {
			MagicController.launchMagic(game, this, executedCombo.name);
		}
	}

	@Override
	public void Hit(int depleteHealth) {
		// A dead hero ignores hits, so it makes no sounds and takes no damage.
		if (!death) {
			if (state == enumPlayerStates.BLOCKING) {
				Assets.playSound(MainClass.instance.assets.sndDefend);
			} else {
				Assets.playSound(MainClass.instance.assets.sndPunch);
				Assets.vibrate(100);
			}
			super.Hit(depleteHealth);
			// death is checked again after the base Hit, so the death cry plays only on the hit
			// that kills.
			if (death)
				Assets.playSound(MainClass.instance.assets.sndAhh);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Recupera vida, stamina y magia por segundo
		if (game != null && !death) {
			// Each stat is capped at its maximum. Example: healthLeft 99.5, healhRestorePS 2 and
			// delta 0.5 give min(100, 100.5) = 100 when maxHealth is 100.
			info.healthLeft = Math.min(info.maxHealth, info.healthLeft + info.healhRestorePS * delta);
			info.staminaLeft = Math.min(info.maxStamina, info.staminaLeft + info.staminaRestorePS * delta);
			info.magicLeft = Math.min(info.maxMagic, info.magicLeft + info.magicRestorePS * delta);
		}
	}

	/**
	 * Left-facing art comes from skeleton.setDirection in drawLeft and drawRight, so there are no
	 * images to flip.
	 */
	@Override
	public void flipImages() {

	}

	@Override
	public void drawLeft(boolean pmoving) {
		super.drawLeft(pmoving);
		// The blood sprites are re-anchored for each side: x is -120 and -50 facing left, and 40
		// and 20 facing right.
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
	 * Ids of the hero's animations. DataTest requires each of them to exist on the hero skeleton
	 * with more than one frame, and ATTACK must carry the CheckHit message.
	 */
	public interface PlayerAnims {
		public final static String STAY				= "1de836e0-69b8-48fa-9224-ff563145909f";
		public final static String WALK				= "06884725-2a44-4bfd-ae58-a0cc411a289a";
		public final static String DEFEND			= "9f33f56e-4bc6-4a56-8b2b-e500ef2689d6";
		public final static String ATTACK			= "054eb9f7-f539-4a13-9e1d-1e66866221e4";
		public final static String DEFEND_HITTED	= "dfc5fc79-0d09-4dfd-a77d-02a582249b9a";
		public final static String HITTED			= "16f97c4d-b6f6-4102-a089-f22428570027";
		public final static String DIE				= "ba8e25af-326c-4de3-972f-64b2e0f7fcc6";
	}
}
