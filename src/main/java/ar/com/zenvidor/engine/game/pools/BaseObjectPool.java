/*
 * A libGDX Pool of BaseObjects that records every obtained object in usedItems, so freeAll can
 * detach all of them and return them at once.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.BaseObject;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public abstract class BaseObjectPool extends Pool {
	
	@Override
	public void free(Object object) 
	{
		// Routes the generic free to the typed one, so the tracking and the reset happen either
		// way.
		free((BaseObject) object);
	}

	public Game game;
	
	public BaseObjectPool() {
	}
	
	public BaseObjectPool(Game game) {
		this();
		this.game = game;
	}

	@Override
	public BaseObject obtain() {
		BaseObject obj=(BaseObject) super.obtain();
		usedItems.add(obj);
		return obj;
	}
	
	public Array<BaseObject> usedItems=new Array<BaseObject>();

	public void free(BaseObject object)
	{
		super.free(object);
		// Passing false compares by identity.
		usedItems.removeValue(object, false);
		object.reset();
	}

	public void freeAll() {
		// Each free removes the head from usedItems, so the loop ends when the list is empty.
		while (usedItems.size>0)
		{
			if(usedItems.get(0).getParent()!=null)
				usedItems.get(0).getParent().removeActor(usedItems.get(0));
			free(usedItems.get(0));
		}
	}


}
