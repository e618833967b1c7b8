/*
 * Drives the desktop game's screens as a player would, and checks the screen and widget state
 * after each step. Taps are sent through the game's input processor at an actor's centre. The
 * tests share one game window and its preferences, so each prepares its own slot and screen inside
 * run before tapping. The helpers find widgets by type, by button text or by their y inside a box.
 * The last test checks ImageAlphaHit's pixel-alpha hit test on a generated image.
 */
package ar.com.zenvidor.screens;

import static ar.com.zenvidor.DesktopGame.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.apparel.BaseApparel;
import ar.com.zenvidor.game.settings.ApparelBox;
import ar.com.zenvidor.game.settings.CombosBox;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.game.settings.WindowSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.dallevel.framework.sekeletalAnimator.ImageAlphaHit;

/** Each screen's job, played through MainClass as the desktop start joins it (x86_64 only). */
public class ScreensTest {
	@BeforeClass
	public static void startGame() {
		// start skips the class on non-x86 machines and reuses the game window if it is already
		// open.
		start();
	}

	/**
	 * Returns the text of the first Label among the group's direct children, or null when there is
	 * none; the slot boxes are read this way.
	 */
	static String label(Group g) {
		for (Actor a : g.getChildren())
			if (a instanceof Label)
				return ((Label) a).getText().toString();
		return null;
	}

	/**
	 * The touch goes to the centre of the button's label, which lies inside the button.
	 */
	static void press(TextButton b) {
		tap(b.getLabel());
	}

	@Test
	public void theStartLoadsEveryAssetThenShowsTheMenu() {
		// By the time start has seen the menu, loading has finished and every image named in
		// Assets.enumImgs has its entry in hashImgs.
		assertTrue(game.loading.loaded);
		assertEquals(ar.com.zenvidor.Assets.enumImgs.values().length, game.assets.hashImgs.size());
	}

	@Test
	public void theMenuIntroEndsOnABlinkingTapToStartAndATapOpensTheSlots() {
		show(MainClass.Screens.MENU);
		final Menu menu = (Menu) game.refToScreenActual;
		// Waits for the intro to show the logo fully opaque, samples the tap label's visibility
		// and waits for it to flip, which shows it blinks.
		waitFor(() -> menu.actualAction == Menu.actions.showLogo && menu.imgLogo.getColor().a == 1);
		final boolean shown = gdx(() -> menu.lblTapToPlay.isVisible());
		waitFor(() -> menu.lblTapToPlay.isVisible() != shown);
		// tap runs both touch events on the render thread before returning, so the new screen is
		// already set when it is read.
		tap(menu.imgLogo);
		assertEquals(MainClass.Screens.SLOT, game.actualScreen);
	}

	@Test
	public void slotsStartNewGamesAskBeforeOverridingResumeAndHandTheExitToTheHost() {
		// Slot 1 is emptied and slot 2 saved with 77 gold and level 4 in one task, before the slot
		// screen reads them.
		run(() -> {
			Config.preferences.remove(GameInfo.Slots.SLOT1.toString());
			GameInfo.initConfig(GameInfo.Slots.SLOT2);
			GameInfo.instance.gold = 77;
			GameInfo.instance.info.playerLevel = 4;
			GameInfo.save();
			game.setActualScreen(MainClass.Screens.SLOT);
		});
		SlotSelection s = (SlotSelection) game.refToScreenActual;
		assertEquals("Empty", label(s.slot1));
		assertEquals("Level: 4", label(s.slot2));
		tap(s.slot1.chk);
		handled.clear();
		// New on an empty slot starts a level-1 game there, saves it and goes straight to arena
		// selection without asking.
		press(s.btnNew);
		assertEquals(MainClass.Screens.ARENA_SELECTION, game.actualScreen);
		assertEquals(1, GameInfo.instance.info.playerLevel);
		assertNotNull(Config.getStringSetting(GameInfo.Slots.SLOT1.toString()));
		assertTrue(handled.contains("toast:Progress saved", false));

		show(MainClass.Screens.SLOT);
		tap(s.slot2.chk);
		press(s.btnNew);
		// On a used slot New asks first. No closes the question and keeps the old save, which
		// Resume then loads with its 77 gold.
		assertTrue(s.windowAsk.isVisible());
		press(s.windowAsk.btnNo);
		assertFalse(s.windowAsk.isVisible());
		press(s.btnResume);
		assertEquals(MainClass.Screens.ARENA_SELECTION, game.actualScreen);
		assertEquals(77, GameInfo.instance.gold);

		show(MainClass.Screens.SLOT);
		tap(s.slot2.chk);
		press(s.btnNew);
		// Yes overwrites slot 2 with a new game, so its gold is back to 0.
		press(s.windowAsk.btnYes);
		assertEquals(0, GameInfo.instance.gold);

		show(MainClass.Screens.SLOT);
		// Back on the slot screen goes to the host as an exit.
		press(s.btnBack);
		assertTrue(handled.contains("exit", false));
	}

	@Test
	public void lockedTournamentsAreDimmedAndTheChosenOneIsPlayed() {
		run(() -> {
			GameInfo.initConfig(GameInfo.Slots.SLOT3);
			game.setActualScreen(MainClass.Screens.ARENA_SELECTION);
		});
		TournamentSelection t = (TournamentSelection) game.refToScreenActual;
		// A new slot has reached only tournament 1, so arena 2 ignores touches and arena 3 is
		// dimmed to alpha 0.5.
		assertEquals(Touchable.disabled, t.btnArena2.getTouchable());
		assertEquals(0.5f, t.btnArena3.getColor().a, 0);
		tap(t.btnArena2);
		// The tap on the disabled arena leaves the screen unchanged.
		assertEquals(MainClass.Screens.ARENA_SELECTION, game.actualScreen);
		run(() -> {
			// Reaching level 1 of tournament 2 and rebuilding the screen unlocks that arena, which
			// then leads to level selection with tournament 2 chosen.
			GameInfo.instance.maxLevelTournament2 = 1;
			game.setActualScreen(MainClass.Screens.ARENA_SELECTION);
		});
		tap(t.btnArena2);
		assertEquals(MainClass.Screens.LEVEL_SELECTION, game.actualScreen);
		assertEquals(2, GameInfo.instance.actualTournament);
	}

	@Test
	public void levelsAboveTheHighestReachedAreDimmedAndAReachedOneStarts() {
		run(() -> {
			GameInfo.initConfig(GameInfo.Slots.SLOT3);
			GameInfo.instance.actualTournament = 1;
			GameInfo.instance.maxLevelTournament1 = 3;
			game.setActualScreen(MainClass.Screens.LEVEL_SELECTION);
		});
		LevelSelection l = (LevelSelection) game.refToScreenActual;
		// With highest level 3, the 0-based lvls[2] is level 3 and playable, while lvls[3], level
		// 4, is disabled.
		assertEquals(Touchable.disabled, l.lvls[3].getTouchable());
		tap(l.lvls[3]);
		assertEquals(MainClass.Screens.LEVEL_SELECTION, game.actualScreen);
		tap(l.lvls[2]);
		assertEquals(MainClass.Screens.GAME, game.actualScreen);
		assertEquals(3, GameInfo.instance.actualLevel);
		// BackScreen from the fight returns to level selection.
		run(() -> game.BackScreen());
		assertEquals(MainClass.Screens.LEVEL_SELECTION, game.actualScreen);
	}

	@Test
	public void theSettingsWindowSpendsPointsBuysAndEquipsShowsCombosAndKeepsTheSwitches() {
		run(() -> {
			GameInfo.initConfig(GameInfo.Slots.SLOT3);
			GameInfo.instance.actualTournament = GameInfo.instance.actualLevel = 1;
			game.setActualScreen(MainClass.Screens.GAME);
			game.game.windowSettings.CloseWindow();
		});
		// Each ImageButton among the controls' actors is tapped, expecting the settings window to
		// open.
		for (Actor a : game.game.ctrlUI.getActors())
			if (a instanceof ImageButton) // the controls button
				tap(a);
		final WindowSettings w = game.game.windowSettings;
		assertTrue(w.isShowed);
		// Status: +1 while points are left, not after
		for (int i = 0; i < 4; i++)
			tap(w.tabStatus.findActor("addStr"));
		assertEquals(3, GameInfo.instance.info.strPoints);
		assertEquals(0, GameInfo.instance.pointsLeft);
		// Equip: the green helmet is locked below its level, costs gold, then goes on the hero
		final BaseApparel helmet = game.assets.apparel.lstApparels.get(Apparels.HELMET_GREEN);
		tap(w.chkEquip);
		ApparelBox box = null;
		// The green helmet's box is found by the apparel object it holds.
		for (Object b : w.tabEquip.boxes)
			if (((ApparelBox) b).baseApparel == helmet)
				box = (ApparelBox) b;
		final ApparelBox helmetBox = box;
		// On a new slot the hero is below the helmet's level, so its Buy button is hidden.
		assertFalse(buyButton(helmetBox).isVisible());
		run(() -> {
			// The level set to exactly levelToUse and the gold to one short of the price, then the
			// tab updated, shows the Buy button while the purchase stays unaffordable.
			GameInfo.instance.info.playerLevel = helmet.levelToUse;
			GameInfo.instance.gold = helmet.price - 1;
			w.tabEquip.update();
		});
		handled.clear();
		press(buyButton(helmetBox));
		assertTrue(handled.contains("toast:You don't have enough money", false));
		// With exactly the price in hand, the purchase goes through and spends the gold down to 0.
		run(() -> GameInfo.instance.gold = helmet.price);
		press(buyButton(helmetBox));
		assertTrue(helmet.isBuyed);
		assertEquals(0, GameInfo.instance.gold);
		press(equipButton(helmetBox));
		assertEquals(Apparels.HELMET_GREEN, GameInfo.instance.helmet);
		// Combos: locked above the hero's level
		tap(w.chkCombos);
		// Each combo box must show its lock exactly when the hero's level is below that combo's
		// levelToUse.
		for (Object c : w.tabCombos.lstCombosBox) {
			CombosBox combo = (CombosBox) c;
			assertEquals(GameInfo.instance.info.playerLevel < combo.combo.levelToUse, lock(combo).isVisible());
		}
		// System: the switches change play and hold after a restart
		tap(w.chkSystem);
		// Both switches start on, so one tap on each turns vibration and sound off. LoadConfig
		// reads the saved values back and they stay off, and a second tap turns both on again.
		tap(w.tabSystem.chkVibrate);
		tap(w.tabSystem.chkSound);
		assertFalse(Config.vibrate || Config.playSounds);
		run(() -> Config.LoadConfig(game.preferencesFileName));
		assertFalse(Config.vibrate || Config.playSounds);
		tap(w.tabSystem.chkVibrate);
		tap(w.tabSystem.chkSound);
		assertTrue(Config.vibrate && Config.playSounds);
		// closing puts the bought helmet on the fighting hero
		run(() -> w.CloseWindow());
		assertSame(helmet, game.game.player.head);
		assertFalse(game.game.inPause);
	}

	static TextButton buyButton(ApparelBox box) {
		return button(box, "Buy");
	}

	static TextButton equipButton(ApparelBox box) {
		return button(box, "EQUIP");
	}

	/**
	 * Returns the first direct child TextButton whose text starts with the given prefix, or null;
	 * startsWith also matches a button whose text goes on after the word.
	 */
	static TextButton button(Group g, String text) {
		for (Actor a : g.getChildren())
			if (a instanceof TextButton && ((TextButton) a).getText().toString().startsWith(text))
				return (TextButton) a;
		return null;
	}

	/**
	 * The lock is picked out as the first child sitting at y = -40 inside the combo box.
	 */
	static Actor lock(CombosBox box) {
		for (Actor a : box.getChildren())
			if (a.getY() == -40)
				return a;
		return null;
	}

	@Test
	public void anAlphaHitImageIgnoresItsTransparentPixels() throws Exception {
		final File png = File.createTempFile("alpha", ".png");
		png.deleteOnExit();
		// A new ARGB image starts fully transparent, so only the left column painted here is
		// opaque.
		BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 4; y++)
			img.setRGB(0, y, 0xffff0000); // the left column is opaque
		ImageIO.write(img, "png", png);
		// The Texture is built on the render thread, where the GL context lives, from the
		// temporary file read through Gdx.files.absolute.
		final ImageAlphaHit image = gdx(() -> new ImageAlphaHit("", new Texture(Gdx.files.absolute(png.getPath()))));
		// x = 0.5 falls in the opaque column and hit returns the image; at x = 3 the pixel is
		// transparent and hit gives null.
		assertSame(image, gdx(() -> image.hit(0.5f, 2)));
		assertNull(gdx(() -> image.hit(3, 2)));
	}
}
