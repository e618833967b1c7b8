/*
 * The same tracking pool as BaseObjectPool, but for any scene2d Actor, and it does not call reset
 * on free.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public abstract class BasePool extends Pool {
	
	@Override
	public void free(Object object) 
	{
		free((Actor) object);
	}

	public Game game;
	
	public BasePool() {
	}
	
	public BasePool(Game game) {
		this();
		this.game = game;
	}

	@Override
	public Actor obtain() {
		Actor obj=(Actor) super.obtain();
		usedItems.add(obj);
		return obj;
	}
	
	public Array<Actor> usedItems=new Array<Actor>();

	public void free(Actor object)
	{
		usedItems.removeValue(object, false);
		super.free(object);
	}

	public void freeAll() {
		while (usedItems.size>0)
		{
			// Expects every tracked actor to still have a parent; free then removes it from
			// usedItems, so the loop advances.
			usedItems.get(0).getParent().removeActor(usedItems.get(0));
			free(usedItems.get(0));
		}
	}


}
