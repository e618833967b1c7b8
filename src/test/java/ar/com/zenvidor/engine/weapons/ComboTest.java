/*
 * Loads the skin, skeleton and animation tables from the game's data files when none are loaded,
 * builds the apparel list and asks the red staff which combo each key sequence casts. Sequences
 * that differ in order, length or direction all give null, and so does the rustic sword given the
 * fire-ball keys.
 */
package ar.com.zenvidor.engine.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zenvidor.engine.apparel.ApparelController;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.characters.ComboKey;
import ar.com.zenvidor.engine.controls.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.BoneInfo;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

import org.junit.Test;

/** BaseWeapon.executeCombo / Combo.compare: a key sequence casts the weapon's combo of exactly those keys; no natives. */
public class ComboTest {
	/**
	 * Every key carries no direction on either axis, so only the button order tells sequences
	 * apart.
	 */
	static Array keys(Buttons... buttons) {
		Array keys = new Array();
		for (Buttons b : buttons) keys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, b));
		return keys;
	}

	@Test
	public void theRedStaffCastsTheComboOfTheKeysInOrderAndNothingElse() {
		// LwjglFiles gives Gdx.files a file reader without starting an LWJGL application.
		Gdx.files = new LwjglFiles();
		if (AnimationInfo.hashAnimation == null) { // ApparelController reads the combos' animations
			// The bone table is emptied before skins and skeletons are parsed into it. The null
			// check skips the whole load once another class has done it in the same JVM.
			BoneInfo.hashBones.clear();
			SkinInfo.loadSkinInfo(Gdx.files.internal("data/Anims/skins.anim").readString());
			SkeletonInfo.load(Gdx.files.internal("data/Anims/skeletons.anim").readString());
			AnimationInfo.load(Gdx.files.internal("data/Anims/anims.anim").readString());
		}
		ApparelController apparel = new ApparelController();
		BaseWeapon staff = (BaseWeapon) apparel.lstApparels.get(Apparels.STAFF_RED);
		assertEquals("FIRE BALL", staff.executeCombo(keys(Buttons.A, Buttons.B)).name);
		assertEquals("FIRE RAY", staff.executeCombo(keys(Buttons.A, Buttons.C)).name);
		assertEquals("LIGHT RAY", staff.executeCombo(keys(Buttons.A, Buttons.B, Buttons.C)).name);
		assertNull(staff.executeCombo(keys(Buttons.B, Buttons.A)));
		assertNull(staff.executeCombo(keys(Buttons.A, Buttons.B, Buttons.B)));
		Array moving = keys(Buttons.A, Buttons.B);
		((ComboKey) moving.get(1)).dirMoveSides = DIRECTIONS.RIGHT;
		assertNull(staff.executeCombo(moving));
		assertNull(((BaseWeapon) apparel.lstApparels.get(Apparels.SWORD_RUSTIC)).executeCombo(keys(Buttons.A, Buttons.B)));
	}
}
