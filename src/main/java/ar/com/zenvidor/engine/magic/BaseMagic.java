/*
 * Base for spells: a BaseObject carrying a damage power and whether it targets the player or
 * zombies.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.engine.game.BaseObject;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.math.Rectangle;

public abstract class BaseMagic extends BaseObject {

	public BaseMagic(Game game, Rectangle rectangle,float speed) {
		super(game, rectangle, speed);
	}

	public int power;
	public boolean attackPlayer;
}
