package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Game.Layers;

import com.dallevel.framework.DIRECTIONS;

/**
 * Lanza las magias: las toma de su pool, las prepara desde el que las lanza y
 * las agrega a la pelea.
 */
public class MagicController {
	/**
	 * Every ball gets this same speed in reset.
	 */
	static final float ballSpeed = 300;
	/**
	 * How far ahead of the caster a ray lands when no zombie is found.
	 */
	static final float rayDistance = 200;

	/**
	 * Lanza la magia del combo por su nombre
	 */
	public static void launchMagic(Game game, BaseCharacter caster, String comboName) {
		// Names must match the combo names exactly, case included. Any other name launches
		// nothing.
		switch (comboName) {
		case "FIRE BALL": launchFireBall(game, caster); break;
		case "ICE BALL": launchIceBall(game, caster); break;
		case "FIRE RAY": launchFireRay(game, caster); break;
		case "ICE RAY": launchIceRay(game, caster); break;
		case "LIGHT RAY": launchLightRay(game, caster); break;
		}
	}

	public static void launchFireBall(Game game, BaseCharacter caster) {
		// Fire ball is the only magic that plays a sound here.
		Assets.playSound(MainClass.instance.assets.sndFireBall);
		launchBall((BaseMagicBall) FireBall.pool.obtain(), game, caster);
	}

	public static void launchIceBall(Game game, BaseCharacter caster) {
		launchBall((BaseMagicBall) IceBall.pool.obtain(), game, caster);
	}

	public static void launchFireRay(Game game, BaseCharacter caster) {
		FireRay ray = (FireRay) FireRay.pool.obtain();
		// reset comes before launchRay, which only positions the ray and adds it.
		ray.reset(power(caster));
		launchRay(ray, game, caster);
	}

	public static void launchIceRay(Game game, BaseCharacter caster) {
		IceRay ray = (IceRay) IceRay.pool.obtain();
		ray.reset(power(caster));
		launchRay(ray, game, caster);
	}

	public static void launchLightRay(Game game, BaseCharacter caster) {
		LightRay ray = (LightRay) LightRay.pool.obtain();
		ray.reset(power(caster));
		launchRay(ray, game, caster);
		// The light effect starts after the ray is on the stage.
		game.showLightFX();
	}

	static int power(BaseCharacter caster) {
		// For example, attack 12 and magic 8 give 20.
		return caster.info.attack + caster.info.magic;
	}

	/**
	 * La bola sale de adelante del que la lanza, en la direccion que mira
	 */
	static void launchBall(BaseMagicBall ball, Game game, BaseCharacter caster) {
		ball.game = game;
		// The third argument is true when a zombie casts, so the ball knows which side fired it.
		ball.reset(ballSpeed, power(caster), caster instanceof BaseZombie);
		ball.directionLooking = caster.directionLooking;
		// Set after reset. Facing right, the ball starts at the caster's right edge. Facing left,
		// its right edge meets the caster's left edge: caster x 300 and ball width 50 give 250.
		ball.setX(caster.directionLooking == DIRECTIONS.RIGHT ? caster.getX() + caster.getWidth() : caster.getX() - ball.getWidth());
		ball.setY(caster.getY());
		// CHARACTERS1 must already be a layer of the stage, or getLayer returns null.
		game.stage.addActor(Layers.CHARACTERS1.toString(), ball);
	}

	/**
	 * El rayo cae sobre el primer zombie que tiene adelante, o delante suyo
	 */
	static void launchRay(BaseMagicRay ray, Game game, BaseCharacter caster) {
		ray.game = game;
		// target is null when no zombie is ahead; the ray then lands rayDistance ahead.
		BaseZombie target = game.gameEngine.getFirsZombie(caster.directionLooking, caster.getX());
		if (target != null)
			ray.setX(target.getX());
		else
			ray.setX(caster.getX() + (caster.directionLooking == DIRECTIONS.RIGHT ? rayDistance : -rayDistance));
		// The height is fixed from Config, not taken from the caster.
		ray.setY(Config.initRayY);
		game.stage.addActor(Layers.CHARACTERS1.toString(), ray);
	}
}
