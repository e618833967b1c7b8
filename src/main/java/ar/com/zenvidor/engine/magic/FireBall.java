/*
 * A pooled fire projectile that burns each character it hits, using its power. Outside this
 * package, instances come from the static pool. The constructor reads MainClass.instance.game, so
 * the game must exist before the first obtain.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.pools.BaseObjectPool;

import com.badlogic.gdx.utils.Array;

public class FireBall extends BaseMagicBall {
	
	FireBall()
	{
		super(MainClass.instance.game, null, 0, MainClass.instance.assets.sprEffFireBallLeft, MainClass.instance.assets.sprEffFireBallRight);
	}
	
	public static BaseObjectPool pool=new BaseObjectPool() {
		
		@Override
		protected FireBall newObject() {
			return new FireBall();
		}
	};
	
	@Override
	public void freeMe() {
		// Expects a parent; the ball is detached before it goes back to the pool.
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
