/*
 * Pooled floor blood image that stays fully opaque for a set time, then fades out, detaches from
 * its parent and returns to the shared pool. Start must be called after taking one from the pool
 * to reset its timer, position, alpha and fade target.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.game.pools.BasePool;
import ar.com.zenvidor.screens.Game;

import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.animations.FadeOut;

public class BloodFloor  extends  Image{			
	private float secondsToShow, secondsShowed;
	private boolean started;
	private Game game;
	public FadeOut fade;
	
	public static BasePool pool = new BasePool() {
		@Override
		protected BloodFloor newObject() {
			return new BloodFloor(MainClass.instance.game);
		}
	};
	
	BloodFloor(Game game) {
		super("", game.game.assets.sprBloodFloor);
		this.game = game;
		// One FadeOut per instance, retargeted on each Start.
		fade = FadeOut.$(2);
	}
	
	public void Start(float seconds,float x, float y){
		secondsShowed = 0;
		started = true;
		this.secondsToShow = seconds;
		setX(x);
		setY(y);
		getColor().a = 1;
		fade.setTarget(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		secondsShowed += delta;
		// With Start(3, ...), the fade begins stepping once 3 seconds of deltas have accumulated.
		if(secondsShowed >= secondsToShow){
			fade.act(delta);
			if(fade.isDone()){
				// Needs a parent; detaching comes before freeing to the pool.
				getParent().removeActor(this);
				pool.free(this);
			}
		}
	}
}
