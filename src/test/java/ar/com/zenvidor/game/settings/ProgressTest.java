/*
 * Saves a slot's progress and the music, sound and vibration switches into a temporary preferences
 * file. It then stands in for a restart by reading that file into new Preferences, with a new
 * apparel list and no GameInfo, and checks the values come back. A proxy host records the toasts
 * the game shows. tearDown deletes the file, restores Gdx.app and nulls the statics the tests set.
 */
package ar.com.zenvidor.game.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.ApparelController;
import ar.com.zenvidor.engine.apparel.Apparels;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.dallevel.framework.IActivityHandler;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.BoneInfo;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A slot's progress (GameInfo) and the switches (Config) read back from libGDX Preferences after a restart; no natives. */
public class ProgressTest {
	/**
	 * createTempFile gives a unique path; deleting the file right away makes the first run find no
	 * saved data there.
	 */
	File file;
	List<String> toasts = new ArrayList<String>();
	/**
	 * Kept when the test object is built so tearDown can put back Gdx.app, which one test swaps
	 * for a proxy.
	 */
	Application app = Gdx.app;

	@Before
	public void setUp() throws Exception {
		Gdx.files = new LwjglFiles();
		if (AnimationInfo.hashAnimation == null) { // ApparelController reads the combos' animations
			BoneInfo.hashBones.clear();
			SkinInfo.loadSkinInfo(Gdx.files.internal("data/Anims/skins.anim").readString());
			SkeletonInfo.load(Gdx.files.internal("data/Anims/skeletons.anim").readString());
			AnimationInfo.load(Gdx.files.internal("data/Anims/anims.anim").readString());
		}
		file = File.createTempFile("coliseum", ".prefs");
		file.delete();
		// Constructing MainClass sets MainClass.instance, which restart uses. The proxy host
		// answers null to every call and records only the showToast texts.
		MainClass main = new MainClass("test", (IActivityHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {IActivityHandler.class}, (p, m, a) -> {
					if (m.getName().equals("showToast")) toasts.add((String) a[0]);
					return null;
				}));
		main.assets = new Assets();
		restart();
	}

	void restart() { // a new run: preferences read again from the file, nothing bought, no game in memory
		// Each restart builds new Preferences over the same file, so values carry over only
		// through that file.
		Config.preferences = new LwjglPreferences(new FileHandle(file));
		MainClass.instance.assets.apparel = new ApparelController();
		// With no instance in memory, a later GameInfo comes from loadConfig or initConfig, not
		// from the object that was saved.
		GameInfo.instance = null;
	}

	@After
	public void tearDown() {
		file.delete();
		Gdx.app = app;
		Config.preferences = null;
		GameInfo.instance = null;
		MainClass.instance = null;
	}

	@Test
	public void aSavedSlotReadsBackAndAnEmptySlotStartsANewGame() {
		GameInfo g = GameInfo.initConfig(GameInfo.Slots.SLOT2);
		g.maxLevelTournament1 = 56;
		g.maxLevelTournament2 = 7;
		g.gold = 1234;
		g.pointsLeft = 2;
		g.info.strPoints = 1;
		g.info.dexPoints = 2;
		g.info.defPoints = 3;
		g.info.magPoints = 4;
		g.info.expPoints = 99;
		g.info.maxHealth = 210;
		g.info.playerLevel = 5;
		g.maxZombiesKilled = 17;
		// The bought flag lives on the apparel list, which restart replaces, so the save must
		// record it with the slot for it to come back.
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.STAFF_RED).isBuyed = true;
		g.handBack = Apparels.STAFF_RED;
		GameInfo.save();
		// By this point the host has shown the "Progress saved" toast twice and nothing else.
		assertEquals(Arrays.asList("Progress saved", "Progress saved"), toasts);

		restart();
		g = GameInfo.loadConfig(GameInfo.Slots.SLOT2);
		// Tournament 3 was never set, so it reads back 0; the other values come back as set above,
		// in the same order.
		assertEquals(Arrays.asList(56, 7, 0, 1234, 2, 1, 2, 3, 4, 99, 210, 5, 17), Arrays.asList(g.maxLevelTournament1, g.maxLevelTournament2,
				g.maxLevelTournament3, g.gold, g.pointsLeft, g.info.strPoints, g.info.dexPoints, g.info.defPoints, g.info.magPoints,
				g.info.expPoints, g.info.maxHealth, g.info.playerLevel, g.maxZombiesKilled));
		// Only the back hand was changed, so the other slots read back the rustic gear.
		assertEquals(Arrays.asList(Apparels.SWORD_RUSTIC, Apparels.STAFF_RED, Apparels.HELMET_RUSTIC, Apparels.LEGS_RUSTIC),
				Arrays.asList(g.handFront, g.handBack, g.helmet, g.legs));
		assertTrue(MainClass.instance.assets.apparel.lstApparels.get(Apparels.STAFF_RED).isBuyed);
		// The rustic shield counts as bought although the test never bought it, while the axe
		// stays unbought.
		assertTrue(MainClass.instance.assets.apparel.lstApparels.get(Apparels.SHIELD_RUSTIC).isBuyed);
		assertFalse(MainClass.instance.assets.apparel.lstApparels.get(Apparels.AXE).isBuyed);

		restart();
		// Slot 3 was never saved in this file, so loading it starts a new game: highest level 1,
		// no gold, 3 points to spend, player level 1, and the staff bought in slot 2 not owned.
		g = GameInfo.loadConfig(GameInfo.Slots.SLOT3);
		assertEquals(Arrays.asList(1, 0, 3, 1), Arrays.asList(g.maxLevelTournament1, g.gold, g.pointsLeft, g.info.playerLevel));
		assertFalse(MainClass.instance.assets.apparel.lstApparels.get(Apparels.STAFF_RED).isBuyed);
	}

	@Test
	public void switchesStartOnAndKeepWhatWasSetAfterARestart() {
		// The proxy Application hands Config Preferences over the temp file and answers null to
		// every other call.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Application.class},
				(p, m, a) -> m.getName().equals("getPreferences") ? new LwjglPreferences(new FileHandle(file)) : null);
		Config.LoadConfig("coliseum");
		// With nothing stored, each of the three switches reads as on.
		assertTrue(Config.playMusic && Config.playSounds && Config.vibrate);
		Config.setBooleanSetting(Config.enumBooleanSettings.MUSIC, false);
		Config.setBooleanSetting(Config.enumBooleanSettings.VIBRATE, false);
		// The second LoadConfig reads the file again, so the two values turned off must have been
		// written to it.
		Config.LoadConfig("coliseum");
		assertEquals(Arrays.asList(false, true, false), Arrays.asList(Config.playMusic, Config.playSounds, Config.vibrate));
	}
}
