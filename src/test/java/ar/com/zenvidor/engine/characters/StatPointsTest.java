/*
 * Computes a character's stats before and after adding stat points and one level, then checks each
 * difference: one per point for its own stat, and one for the level on the bars and the experience
 * given.
 */
package ar.com.zenvidor.engine.characters;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** BaseCharacterInfo.calculate(): each stat point raises its own stat, each level the bars and the experience given. */
public class StatPointsTest {
	static List<Integer> stats(BaseCharacterInfo i) {
		i.calculate();
		return Arrays.asList(i.attack, i.deffense, i.magic, i.dex, i.maxHealth, i.maxStamina, i.maxMagic, i.expToGive);
	}

	@Test
	public void pointsRaiseTheirOwnStatAndALevelRaisesTheBars() {
		BaseCharacterInfo info = new BaseCharacterInfo(30, 1, 0, 0, 70, 200, 8, 3, 2, 20);
		info.playerLevel = 1;
		List<Integer> before = stats(info);
		info.strPoints = 1;
		info.defPoints = 2;
		info.magPoints = 3;
		info.dexPoints = 4;
		info.playerLevel = 2;
		List<Integer> after = stats(info);
		// Turns after into per-stat differences in place: the points 1, 2, 3, 4, then +1 each from
		// the level.
		for (int i = 0; i < before.size(); i++) after.set(i, after.get(i) - before.get(i));
		assertEquals(Arrays.asList(1, 2, 3, 4, 1, 1, 1, 1), after);
	}
}
