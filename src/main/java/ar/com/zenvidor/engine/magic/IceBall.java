/*
 * A pooled ice projectile that freezes each character it hits, using its power.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.pools.BaseObjectPool;

import com.badlogic.gdx.utils.Array;

public class IceBall extends BaseMagicBall {
	
	IceBall()
	{
		super(MainClass.instance.game, null, 0, MainClass.instance.assets.sprEffIceBallLeft, MainClass.instance.assets.sprEffIceBallRight);
	}
	
	public static BaseObjectPool pool=new BaseObjectPool() {
		
		@Override
		protected IceBall newObject() {
			return new IceBall();
		}
	};
	
	@Override
	public void freeMe() {
		// Unlike FireBall, freeing works even when the ball is no longer in a group.
		if (getParent()!=null)
			getParent().removeActor(this);
		pool.free(this);
	}
	
	@Override
	public void colition(Array<BaseCharacter> colitions) {
		for (BaseCharacter baseCharacter : colitions) {
			baseCharacter.freeze(power);
		}
	};
}
