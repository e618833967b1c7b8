package ar.com.zenvidor.engine.game;

import static org.junit.Assert.assertEquals;

import ar.com.zenvidor.game.settings.GameInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** GameEngine.processLevel: the zombies of each kind a level holds and how many fight at once; no natives (no Game is built). */
public class LevelCompositionTest {
	GameInfo saved = GameInfo.instance;

	@After
	public void restore() {
		GameInfo.instance = saved;
	}

	/**
	 * allocateInstance skips constructors, so no Game, stage or assets are built.
	 */
	static Object allocate(Class<?> c) throws Exception { // without the constructor, as PlayerLevelUpTest does
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c);
	}

	/** sword, axe, hydra, cyclop, at the same time */
	static List<Integer> level(int tournament, int level) throws Exception {
		// A bare GameInfo with every other field at its default.
		GameInfo.instance = (GameInfo) allocate(GameInfo.class);
		GameInfo.instance.actualTournament = tournament;
		GameInfo.instance.actualLevel = level;
		GameEngine e = (GameEngine) allocate(GameEngine.class);
		// processLevel is private, so it is reached by reflection.
		Method m = GameEngine.class.getDeclaredMethod("processLevel");
		m.setAccessible(true);
		m.invoke(e);
		return Arrays.asList(e.cantSword, e.cantAxe, e.cantHydra, e.cantCyclop, e.cantMaxZombiesAtSameTime);
	}

	@Test
	public void eachLevelHoldsItsZombiesAndLaterTournamentsGoOnFromLevel56() throws Exception {
		assertEquals(Arrays.asList(1, 0, 0, 0, 1), level(1, 1));
		assertEquals(Arrays.asList(0, 1, 0, 0, 1), level(1, 3));
		assertEquals(Arrays.asList(2, 1, 1, 0, 2), level(1, 11));
		assertEquals(Arrays.asList(0, 0, 0, 1, 2), level(1, 12));
		// Level 31 holds 1 sword, 1 hydra and 2 cyclops, with up to 5 fighting at once.
		assertEquals(Arrays.asList(1, 0, 1, 2, 5), level(1, 31));
		assertEquals(Arrays.asList(2, 0, 3, 3, 9), level(1, 56)); // at most 3 cyclops: the rest go to the lesser kinds
		// Each tournament goes on the count: tournament 2 level 1 equals level 57, and tournament
		// 3 level 1 equals level 113.
		assertEquals(level(1, 57), level(2, 1));
		assertEquals(level(1, 113), level(3, 1));
		// Later tournaments keep the nine-at-once limit that level 56 reached.
		assertEquals(9, (int) level(2, 1).get(4));
	}
}
