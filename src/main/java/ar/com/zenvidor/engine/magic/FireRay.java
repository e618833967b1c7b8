/*
 * A pooled red ray that burns each zombie it touches. Callers use reset(power), which restarts the
 * animation and the hit flag before setting the power. The pool is built without a Game, so its
 * game field stays null.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.pools.BaseObjectPool;

import com.badlogic.gdx.utils.Array;

public class FireRay extends BaseMagicRay {
	FireRay()
	{
		super(MainClass.instance.game, MainClass.instance.assets.sprRayRed);
	}
	
	public static BaseObjectPool pool=new BaseObjectPool() {
		
		@Override
		protected FireRay newObject() {
			return new FireRay();
		}
	};
	
	public void reset(int power) {
		reset();
		this.power=power;
	}
	
	@Override
	public void freeMe() {
		getParent().removeActor(this);
		pool.free(this);
	}
	
	@Override
	public void colition(Array<BaseCharacter> colitions) {
		for (BaseCharacter baseCharacter : colitions) {
			baseCharacter.burnDown(power);
		}
	};
}
