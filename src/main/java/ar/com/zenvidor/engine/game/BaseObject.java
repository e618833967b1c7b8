/*
 * Base for game objects, as a scene2d Group, that move sideways and up/down through two
 * MovementTool instances built with the same speed and boundaries. Move works out the facing,
 * notifies listeners, flips images and calls one of the subclass draw hooks before handing
 * directions to the tools. act runs the group's own actions, then advances both tools each frame.
 * getRectangle sums positions up the parent chain.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public abstract class BaseObject extends Group {
	public Game game;
	public MovementTool moveSides;
	public MovementTool moveUpDown;
	
	public DIRECTIONS directionLooking;
	/**
	 * Reused scratch objects: getRectangle returns this same instance every call, so callers that
	 * keep the result must copy it.
	 */
	private Rectangle recTemp = new Rectangle();
	private Vector2 vecTemp = new Vector2();
	private Array<BaseObjectEvents> events;

	public interface BaseObjectEvents {
		public void OnDirectionChanged(BaseObject source);
	}

	public BaseObject(Game game, Rectangle boundaries, float setSpeed) {
		this(game, boundaries, setSpeed, 0,0);
	}

	public BaseObject(Game game, Rectangle boundaries, float setSpeed, float realWidth, float realHeight) {
		this.game = game;
		
		moveSides = new MovementTool(this, setSpeed, boundaries);
		moveUpDown = new MovementTool(this, setSpeed, boundaries);
		
		directionLooking = DIRECTIONS.RIGHT;
		events = new Array<BaseObjectEvents>();
	}

	public abstract void drawRight(boolean firstPaint);
	public abstract void drawLeft(boolean firstPaint);
	public abstract void drawWithOutMove(boolean firstPaint);
	public abstract void flipImages();
	public abstract void reset();

	/**
	 * Moves the object sideways and up/down, flipping its images and
	 * notifying listeners when the side direction changes.
	 */
	public void Move(DIRECTIONS movementInSide, DIRECTIONS movementUpDown) {
		boolean directionChanged = false;
		// WITH_OUT_DIRECTION never changes the facing, so the object keeps looking the last way it
		// moved.
		if (movementInSide != DIRECTIONS.WITH_OUT_DIRECTION && directionLooking != movementInSide) {
			directionLooking = movementInSide;
			directionChanged = true;
			if (events.size > 0) {
				for (BaseObjectEvents objectEvent : events) {
					objectEvent.OnDirectionChanged(this);
				}
			}
		}
		// The flip runs after listeners are notified, so they see the new directionLooking before
		// the images are flipped.
		if(directionChanged)
			flipImages();
		
		// Any value other than RIGHT or LEFT stops horizontal motion while vertical motion still
		// runs below.
		switch (movementInSide) {
		case RIGHT:
			drawRight(directionChanged);
			moveSides.Move(directionLooking);
			break;
		case LEFT:
			drawLeft(directionChanged);
			moveSides.Move(directionLooking);
			break;
		default:
			drawWithOutMove(directionChanged);
			moveSides.StopMove();
			break;
		}
		
		moveUpDown.Move(movementUpDown);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		moveSides.act(delta);
		moveUpDown.act(delta);
	}
	
	public Rectangle getRectangle(){
		// Reset first, because GetXY adds to whatever the vector holds.
		vecTemp.y = vecTemp.x = 0;
		GetXY(this, vecTemp);
		
		recTemp.x = vecTemp.x;
		recTemp.y = vecTemp.y;
		// Only this object's scale applies; for example, x 10 inside a parent at x 5 gives 15,
		// with no parent scaling.
		recTemp.width = getWidth() * getScaleX();
		recTemp.height = getHeight() * getScaleY();
		return recTemp;
	}
	
	// Sums the positions of the group and all its ancestors
	private void GetXY(Group actor, Vector2 record){
		do{
			record.x += actor.getX() ;
			record.y += actor.getY();
			actor = actor.getParent();
		}while(actor != null);
	}
	
	public void setObjectBaseEvent(BaseObjectEvents baseObjectEvents) {
		events.add(baseObjectEvents);
	}
	
	public void removeObjectBaseEvent(BaseObjectEvents baseObjectEvents) {
		events.removeValue(baseObjectEvents, true);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
