/*
 * A pooled, animated coin. $() takes one from a static pool, and reset gives it the engine and its
 * value. Each act call moves the hit box to the sprite and loops the coin frames at 0.05 seconds
 * each. On touching the living player, the coin adds its value to the saved gold, refreshes the
 * labels, returns itself to the pool and plays a sound.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.game.pools.BasePool;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.sekeletalAnimator.Image;

public class Gold extends Image {
	private static BasePool pool;
	GameEngine game;
	Rectangle rec;
	int gold;
	Animation animation;
	float acumTime;
	
	Gold() {
		super("",MainClass.instance.assets.sprCoins[0]);
		animation=new Animation(0.05f,MainClass.instance.assets.sprCoins);
		rec=new Rectangle();
		// Hit box size is taken once from the first coin frame; act only moves it.
		rec.width=this.getWidth();
		rec.height=this.getHeight();
	}
	
	

	static{
		pool=new BasePool(){
			
			@Override
			protected Gold newObject() {
				return new Gold();
			}
		};
	}
	
	public static Gold $() {
		return (Gold) pool.obtain();
	}
	
	/**
	 * Must run before the coin acts, since act reads game.
	 */
	public void reset(GameEngine game,int gold){
		this.game=game;
		this.gold=gold;
		acumTime=0;
	}
	
	public static void freeAll() {
		pool.freeAll();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		/*Actualizo Rec*/
		rec.x=getX();
		rec.y=getY();
		
		/*Verifico colision*/
		if(game.checkPlayerColition(rec)){
			GameInfo.instance.gold+=gold;
			game.view.ctrlUI.updateLabels();
			remove();
			pool.free(this);
			Assets.playSound(MainClass.instance.assets.sndCash);
		}
		
		acumTime+=delta;
		region=animation.getKeyFrame(acumTime, true);
	}
}
