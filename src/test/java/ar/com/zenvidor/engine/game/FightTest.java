/*
 * Drives the running desktop game through its fight screen. Each test starts a level on a new
 * third slot and takes a zombie from a pool once it has spawned. It moves the zombie next to the
 * hero and plays the fight through held buttons, direct hits or combo keys. The tests change game
 * state inside run, which posts the work to libGDX's render thread and blocks until it ends. They
 * wait for outcomes with waitFor, which polls a condition on that thread every 50 ms for up to two
 * minutes.
 */
package ar.com.zenvidor.engine.game;

import static ar.com.zenvidor.DesktopGame.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.characters.BaseCharacter.enumPlayerStates;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.characters.ComboKey;
import ar.com.zenvidor.engine.controls.Buttons;
import ar.com.zenvidor.engine.controls.CopyOfControlsAndUI;
import ar.com.zenvidor.engine.game.pools.BaseObjectPool;
import ar.com.zenvidor.engine.magic.BaseMagicBall;
import ar.com.zenvidor.engine.magic.FireBall;
import ar.com.zenvidor.engine.magic.MagicController;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

/** The fight: the hero, the zombies, their magic and the arena, as the game runs them (x86_64 only). */
public class FightTest {
	/**
	 * start skips the whole class through an assumption on non-x86 machines and reuses the window
	 * if it is already open.
	 */
	@BeforeClass
	public static void startGame() {
		start();
	}

	/** Starts the level of the tournament with a new slot, the settings window closed. */
	static Game fight(final int tournament, final int level) {
		// Everything happens in one posted task, so no frame is drawn between choosing the level
		// and showing the game screen. The level fields are set on the GameInfo.instance that
		// initConfig leaves.
		run(() -> {
			GameInfo.initConfig(GameInfo.Slots.SLOT3);
			GameInfo.instance.actualTournament = tournament;
			GameInfo.instance.actualLevel = level;
			game.setActualScreen(MainClass.Screens.GAME);
			// Closing the settings window lets the fight play on; ScreensTest shows that closing
			// it leaves inPause false.
			game.game.windowSettings.CloseWindow();
		});
		// Returned without waiting, because run blocks until the task has set the screen.
		return game.game;
	}

	static BaseZombie zombieOf(final BaseObjectPool pool) {
		// Zombies appear in the pool's used items as the level spawns them, so this waits for the
		// first one, then reads it on the render thread.
		waitFor(() -> pool.usedItems.size > 0);
		return gdx(() -> (BaseZombie) pool.usedItems.first());
	}

	/** Puts the zombie at that distance in front of the hero. */
	static void inFront(final Game g, final BaseZombie z, final float distance) {
		run(() -> {
			// The offset's sign follows the way the hero faces, so his forward blow reaches the
			// zombie: a hero at x = 300 facing left, with distance 60, puts the zombie at 240.
			z.setX(g.player.getX() + (g.player.directionLooking == DIRECTIONS.RIGHT ? distance : -distance));
			z.setY(g.player.getY());
		});
	}

	/** The hero walks over the gold piles that the zombies left. */
	static void pickGold(final Game g) {
		final Group layer = g.stage.getLayer(Game.Layers.CHARACTERS1.toString());
		// Each poll that finds a Gold moves the hero onto it and returns false, so the following
		// frames let him collect it. The poll is true only once the characters layer holds no
		// Gold.
		waitFor(() -> {
			for (Actor a : layer.getChildren())
				if (a instanceof Gold) {
					g.player.setX(a.getX());
					return false;
				}
			return true;
		});
	}

	@Test
	public void theHerosBlowKillsAZombieForItsGoldAndExperienceAndClearingTheLevelSavesIt() {
		final Game g = fight(1, 1);
		final BaseZombie z = zombieOf(g.gameEngine.poolZombieSword);
		inFront(g, z, 60);
		// With one health point left, the first blow kills whatever its damage.
		run(() -> z.info.healthLeft = 1);
		// B stays pressed across the wait for the death and is lifted only after it.
		touch(g.ctrlUI.btnB, 0.5f, 0.5f, true);
		waitFor(() -> z.death);
		touch(g.ctrlUI.btnB, 0.5f, 0.5f, false);
		// The assertion expects the new slot's experience to be exactly this one zombie's reward.
		assertEquals(z.info.expToGive, GameInfo.instance.info.expPoints);
		pickGold(g);
		assertEquals(Config.zombieSwordGold, GameInfo.instance.gold);
		// Level 1 holds a single sword zombie, so its death ends the level and the game moves to
		// level selection by itself. The saved slot string then starts with the new highest level,
		// 2.
		waitForScreen(MainClass.Screens.LEVEL_SELECTION);
		assertEquals(2, GameInfo.instance.maxLevelTournament1);
		assertTrue(Config.getStringSetting(GameInfo.Slots.SLOT3.toString()).startsWith("2;"));
	}

	@Test
	public void theHostsBribePaysItsRewardOnceOnly() {
		fight(1, 1);
		// addBribe is called twice with the "bribe" preference removed, yet the gold shows one
		// reward of 200 on top of the new slot's 0.
		run(() -> {
			Config.preferences.remove("bribe");
			game.addBribe();
			game.addBribe();
		});
		assertEquals(200, GameInfo.instance.gold);
		assertTrue(GameInfo.instance.info.playerLevel > 1);
	}

	@Test
	public void theHerosDeathReturnsToLevelSelection() {
		final Game g = fight(1, 1);
		handled.clear();
		// A hit far above any health kills the hero, and the host's vibrate callback is expected
		// to have been asked during Hit itself.
		run(() -> g.player.Hit(100000));
		assertTrue(handled.contains("vibrate", false));
		waitForScreen(MainClass.Screens.LEVEL_SELECTION);
	}

	@Test
	public void clearingTheLastLevelUnlocksTheNextTournament() {
		// Level 56 is tournament 1's last; LevelCompositionTest shows level 57 equals tournament
		// 2's level 1.
		final Game g = fight(1, 56);
		final GameEngine e = g.gameEngine;
		run(() -> {
			// The counts still to spawn are zeroed and every live zombie is killed in the same
			// task, so no new zombie can appear before the level ends.
			e.cantSword = e.cantAxe = e.cantHydra = e.cantCyclop = 0;
			for (BaseObjectPool pool : new BaseObjectPool[] { e.poolZombieSword, e.poolZombieAxe, e.poolZombieHydra, e.poolZombieCyclop })
				for (Object z : pool.usedItems)
					((BaseZombie) z).Hit(100000);
		});
		waitForScreen(MainClass.Screens.ARENA_SELECTION);
		// Clearing the last level opens tournament 2 at level 1 and returns to arena selection,
		// not level selection.
		assertEquals(1, GameInfo.instance.maxLevelTournament2);
	}

	@Test
	public void axesAndCyclopsComeAtTheHeroHitHimAndPayTheirGold() {
		final Game g = fight(1, 15); // 15: one cyclop and one axe
		// The cyclop is either still waiting to spawn or already in use, so the two counts add up
		// to one.
		assertEquals(1, g.gameEngine.cantCyclop + g.gameEngine.poolZombieCyclop.usedItems.size);
		for (BaseObjectPool pool : new BaseObjectPool[] { g.gameEngine.poolZombieAxe, g.gameEngine.poolZombieCyclop }) {
			final BaseZombie z = zombieOf(pool);
			// At 200 away the zombie is left to close in and strike the hero by itself.
			inFront(g, z, 200);
			handled.clear();
			waitFor(() -> handled.contains("vibrate", false)); // the hero was hit
			run(() -> {
				// Health is refilled before the kill so the hero survives into the next zombie's
				// round.
				g.player.info.healthLeft = g.player.info.maxHealth;
				z.Hit(100000);
			});
			pickGold(g);
		}
		// A new slot starts with 0 gold, so the total is exactly the two kinds' rewards.
		assertEquals(Config.zombieAxeGold + Config.zombieCyclopGold, GameInfo.instance.gold);
	}

	@Test
	public void theRedStaffsKeysCastAFireBallThatBurnsTheZombieItMeets() {
		final Game g = fight(1, 6); // 6: one hydra, which does not block
		final BaseZombie z = zombieOf(g.gameEngine.poolZombieHydra);
		run(() -> {
			// reset follows the equipment and level change so the hero takes them up from
			// GameInfo.
			GameInfo.instance.handBack = Apparels.STAFF_RED;
			GameInfo.instance.info.playerLevel = 10;
			g.player.reset();
			// A huge health pool keeps the hydra alive, so the burn shows as a drop below 100000
			// rather than as a death.
			z.info.healthLeft = z.info.maxHealth = 100000;
		});
		inFront(g, z, 120);
		final float magic = g.player.info.magicLeft;
		run(() -> {
			// A then B with no direction is the red staff's FIRE BALL combo in ComboTest. sendKeys
			// runs it in this same task, so the state and magic have already changed when run
			// returns.
			Array keys = new Array();
			keys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			keys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.B));
			g.sendKeys(keys);
		});
		assertEquals(enumPlayerStates.EXECUTING_COMBO, g.player.state);
		assertTrue(g.player.info.magicLeft < magic);
		waitFor(() -> z.info.healthLeft < 100000);
	}

	@Test
	public void theCameraFollowsTheHeroToTheArenaEdgeAndZoomsWhileHeWalks() {
		final Game g = fight(1, 1);
		final BaseZombie z = zombieOf(g.gameEngine.poolZombieSword);
		assertSame(g.stage.getLayer(Game.Layers.CHARACTERS1.toString()), z.getParent());
		touch(g.ctrlUI.joyMove.imgJoy, 1 / 6f, 0.5f, true); // the joystick's left
		// The zoom leaves 1 while he walks and must pass through values below 1.2 before it
		// settles at exactly 1.2.
		waitFor(() -> g.stage.cam.zoom > 1f);
		assertTrue(g.stage.cam.zoom < 1.2f); // reached over camTimeToZoom, not at once
		waitFor(() -> g.stage.cam.zoom == 1.2f);
		// At the arena's left limit, the camera's left edge (position minus half the zoomed
		// viewport width) must stop within one unit of that limit.
		run(() -> g.player.setX(g.stage.recStageLimit.x));
		waitFor(() -> g.stage.cam.position.x - g.stage.cam.viewportWidth * g.stage.cam.zoom / 2 <= g.stage.recStageLimit.x + 1);
		assertTrue(g.stage.cam.position.x - g.stage.cam.viewportWidth * g.stage.cam.zoom / 2 >= g.stage.recStageLimit.x - 1);
		touch(g.ctrlUI.joyMove.imgJoy, 1 / 6f, 0.5f, false);
		// Releasing the joystick brings the zoom back to exactly 1.
		waitFor(() -> g.stage.cam.zoom == 1f);
	}

	@Test
	public void aFrozenHeroResetsAndABlockedSpellLeavesTheNextBlowItsDefense() {
		final Game g = fight(1, 1);
		run(() -> {
			// Freeze, reset and one frame run first. The blocked burnDown must then leave the next
			// Hit reduced by the full defense: 20 damage minus 5 leaves 15.
			g.player.freeze(1);
			g.player.reset();
			g.player.act(0.1f);
			g.player.info.deffense = 5;
			g.player.state = enumPlayerStates.BLOCKING;
			g.player.burnDown(50);
			g.player.state = enumPlayerStates.STAYING;
			float health = g.player.info.healthLeft;
			g.player.Hit(20);
			assertEquals(health - 15, g.player.info.healthLeft, 0.001f);
		});
	}

	@Test
	public void twoFireBallsMeetingOverAZombieGoBackToTheirPoolOnce() {
		final Game g = fight(1, 6);
		final BaseZombie z = zombieOf(g.gameEngine.poolZombieHydra);
		run(() -> {
			MagicController.launchFireBall(g, g.player);
			MagicController.launchFireBall(g, g.player);
			BaseMagicBall a = (BaseMagicBall) FireBall.pool.usedItems.get(FireBall.pool.usedItems.size - 2);
			BaseMagicBall b = (BaseMagicBall) FireBall.pool.usedItems.peek();
			// Both balls are placed on the zombie and only a acts, yet neither may stay in use
			// afterwards.
			for (BaseMagicBall ball : new BaseMagicBall[] { a, b }) {
				ball.setX(z.getX());
				ball.setY(z.getY());
			}
			a.act(0);
			assertFalse(FireBall.pool.usedItems.contains(a, true) || FireBall.pool.usedItems.contains(b, true));
			// Two obtains must give distinct objects, showing that the same ball did not go back
			// to the free list twice; both are freed to leave the pool as it was.
			Object x = FireBall.pool.obtain(), y = FireBall.pool.obtain();
			assertNotSame(x, y);
			FireBall.pool.free(x);
			FireBall.pool.free(y);
		});
	}

	@Test
	public void theControlsCopyActsFromItsFirstFrame() {
		final Game g = fight(1, 1);
		run(() -> {
			// A second controls object built over the running game must get through its first act
			// with no keys queued.
			CopyOfControlsAndUI controls = new CopyOfControlsAndUI(g, Config.screenWidth, Config.screenHeight);
			controls.act(0.1f);
			assertEquals(0, controls.lstKeys.size);
			controls.dispose();
		});
	}
}
