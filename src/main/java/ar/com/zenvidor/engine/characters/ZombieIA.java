/*
 * Base for per-frame zombie behaviour; baseZombie starts null and must be set before act runs.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.screens.Game;

abstract public class ZombieIA {

	public Game game;
	
	public BaseZombie baseZombie = null;

	public ZombieIA(Game game) {
		this.game = game;
	}

	public abstract void act(float delta);

}
