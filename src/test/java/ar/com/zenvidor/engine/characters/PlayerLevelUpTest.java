/*
 * Builds a Player whose constructor never ran, gives it the shared GameInfo's character info and a
 * fixed set of equipment, then feeds it experience. It checks the level reached, the stat points
 * granted, and attack and defense recomputed from base stats plus equipment. GameInfo.instance is
 * swapped for a fresh one during the test and put back afterwards.
 */
package ar.com.zenvidor.engine.characters;

import static org.junit.Assert.assertEquals;

import ar.com.zenvidor.engine.apparel.ArmorPart;
import ar.com.zenvidor.engine.weapons.MeleeWeapon;
import ar.com.zenvidor.engine.weapons.Shield;
import ar.com.zenvidor.game.settings.GameInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/** Player.addExp's level rule through BaseCharacterInfo.calculate(Player); no natives (the skeleton is not built). */
public class PlayerLevelUpTest {
	/**
	 * Captured when the test object is built, before the test replaces the shared instance, so
	 * restore can put back the instance that was there before.
	 */
	GameInfo saved = GameInfo.instance;

	@After
	public void restore() {
		GameInfo.instance = saved;
	}

	@Test
	public void expLevelsUpThroughEachThresholdGrantingPointsAndRecomputingWithEquipment() throws Exception {
		Constructor<GameInfo> c = GameInfo.class.getDeclaredConstructor();
		c.setAccessible(true);
		// setAccessible lets the test call GameInfo's no-argument constructor from outside its
		// class.
		GameInfo.instance = c.newInstance();
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null); // a Player without its constructor: no skeleton, no assets
		Player p = (Player) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Player.class);
		p.info = GameInfo.instance.info;
		p.frontWeapon = new MeleeWeapon("b", "s", 3, 0, 0);
		p.backWeapon = new Shield("b", "s", 2, 0, 0);
		p.head = p.body = p.arms = p.legs = new ArmorPart("b", "s", BodyParts.head, 1, 1, 0, 0);
		p.info.playerLevel = 1;
		p.info.calculate(p);

		p.addExp(100); // 20 * L^2: passes 20 (L1) and 80 (L2), stops before 180 (L3)
		assertEquals(3, p.info.playerLevel);
		assertEquals(6, GameInfo.instance.pointsLeft);
		assertEquals(180, p.info.expPointsToLevelUp);
		// Attack is the base 30 plus the melee weapon's 3. The four armor slots hold the same
		// ArmorPart, so its defense and magic defense of 1 count four times: 1 + 2 + 4 and 4.
		assertEquals(30 + 3, p.info.attack);
		assertEquals(1 + 2 + 4, p.info.deffense);
		assertEquals(4, p.info.deffenseMagic);

		// Level 3's threshold is 180 and 100 are already in hand, so 79 more reach 179, one short;
		// the last point makes 180 and gives level 4.
		p.addExp(79);
		assertEquals(3, p.info.playerLevel);
		p.addExp(1);
		assertEquals(4, p.info.playerLevel);
	}
}
