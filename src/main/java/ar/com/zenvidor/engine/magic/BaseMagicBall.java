/*
 * A pooled projectile spell with left- and right-facing images. After it is obtained, the caller
 * sets it up with reset(speed, power, attackPlayer). Each act then moves it the way it looks and
 * checks, in order, the stage edge, other balls, and either the player or zombies. Any hit applies
 * colition and returns the ball through freeMe.
 */
package ar.com.zenvidor.engine.magic;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacter.enumPlayerStates;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.Image;

public abstract class BaseMagicBall extends BaseMagic {
	public BaseMagicBall(Game game, Rectangle rectangle, float speed, Sprite imgLeft, Sprite imgRight) {
		super(game, rectangle, speed);
		this.imgLeft = new Image("", imgLeft);
		this.imgLeft.setY(100);
		addActor(this.imgLeft);
		this.imgRight = new Image("", imgRight);
		this.imgRight.setY(100);
		addActor(this.imgRight);
		
		setHeight(this.imgRight.getHeight()/2);
		setWidth(this.imgRight.getWidth()/2);
		
		rtaTemp=new Array<BaseCharacter>();
	}

	@Override
	public void reset() {
		// nothing because have to be with params
	}
	
	/**
	 * need to be free to used from another place
	 * @param speed
	 * @param power
	 * @param attackPlayer
	 */
	public void reset(float speed, int power, boolean attackPlayer) {
		// Sets the speed of both movement helpers. The parameterless reset does nothing, so this
		// overload is the one to call on reuse.
		moveSides.setSpeed(speed);
		moveSides.speed=speed;
		moveSides.speedOriginal=speed;
		moveUpDown.setSpeed(speed);
		moveUpDown.speed=speed;
		moveUpDown.speedOriginal=speed;
		
		this.attackPlayer=attackPlayer;
		this.power=power;
	}
	private Image imgLeft,imgRight;
	
	@Override
	public void drawWithOutMove(boolean look) {
	}

	@Override
	public void flipImages() {
	}

	@Override
	public void drawLeft(boolean stopAnimation) {
		imgLeft.setVisible(true);
		imgRight.setVisible(false);
	}
		
	@Override
	public void drawRight(boolean stopAnimation) {
		imgLeft.setVisible(false);
		imgRight.setVisible(true);
	}
	
	public abstract void colition(Array<BaseCharacter> colitions);
	public abstract void freeMe();
	
	Array<BaseCharacter> rtaTemp;
	BaseMagicBall collidingBall;
	
	@Override
	public void act(float delta) {
		super.act(delta);

		if (!game.gameEngine.isInStage(this))
		{
			freeMe();
		}
		else
		{
			// Called every frame with the direction the ball is looking, so it keeps travelling
			// until it leaves the stage or hits something.
			Move(directionLooking, DIRECTIONS.WITH_OUT_DIRECTION);
			collidingBall=game.gameEngine.checkMagicBallCollition(this);
			// Two balls that meet cancel each other: both are freed, the screen shakes and a ray
			// is shown at this x. The return skips the character checks.
			if (collidingBall!=null)
			{
			collidingBall.freeMe();
				freeMe();
				game.stage.shake(0.5f, 10);
				game.showRay(getX());
				Assets.playSound(MainClass.instance.assets.sndThunder);
				return;
			}
			if (attackPlayer)
			{
				if (game.gameEngine.checkPlayerColition(getRectangle()))
				{
					if (game.player.state==enumPlayerStates.BLOCKING)
					{
						game.stage.shake(0.3f, 5);
					}
					// rtaTemp is reused, so a player hit needs no new array each frame.
					rtaTemp.clear();
					rtaTemp.add(game.player);
					colition(rtaTemp);
					freeMe();
					
				}
			}
			else
			{
				// Every zombie that overlaps the ball this frame takes the effect, then the ball
				// is freed.
				Array<BaseCharacter> colitionZombies=game.gameEngine.checkZombieColition(getRectangle());
				if (colitionZombies.size>0)
				{
					colition(colitionZombies);
					freeMe();
				}
			}
		}
	}
	
}
