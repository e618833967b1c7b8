/*
 * An animated spell with zero speed that plays its sprite frames once and frees itself when the
 * animation ends. It applies its effect to the zombies it overlaps, but only on the first frame
 * that finds any.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.sekeletalAnimator.Image;

public abstract class BaseMagicRay extends BaseMagic {
	private Animation anim;
	private float stateTime;
	private Sprite[] sprs;
	private Image img;
	
	public BaseMagicRay(Game game, Sprite[] sprs) {
		super(game, null, 0);
		// Each frame lasts 0.035 s, so with 10 sprites the ray is freed once stateTime reaches
		// 0.35 s.
		anim=new Animation(0.035f,sprs);
		img=new Image("", sprs[0]);
		img.setX(-140);
		addActor(img);
		setHeight(img.getHeight());
		setWidth(img.getWidth());
	}

	/**
	 * Must run on reuse, so the animation restarts and the ray can hit again.
	 */
	@Override
	public void reset() {
		stateTime=0f;
		hitSome=false;
	}
	
	@Override
	public void drawWithOutMove(boolean look) {
	}

	@Override
	public void flipImages() {
	}

	@Override
	public void drawLeft(boolean stopAnimation) {
	}
		
	@Override
	public void drawRight(boolean stopAnimation) {
	}
	
	public abstract void colition(Array<BaseCharacter> colitions);
	public abstract void freeMe();
	private boolean hitSome;
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		stateTime+=delta;
		img.region=anim.getKeyFrame(stateTime, false);
		if (anim.isAnimationFinished(stateTime))
		{
			freeMe();
		}
		else if (!hitSome)
		{
			Array<BaseCharacter> colitionZombies=game.gameEngine.checkZombieColition(getRectangle());
			if (colitionZombies.size>0)
			{
				colition(colitionZombies);
				// Stops further zombie checks, so each ray applies its effect once.
				hitSome=true;
			}
		}
		
	}
	
}
