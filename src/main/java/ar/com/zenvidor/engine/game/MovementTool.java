/*
 * Moves a BaseObject along one axis at a time in a direction, within an optional bounding
 * rectangle. Move sets the direction and starts motion, StopMove halts it, and StopFor pauses it
 * for a time. act runs each frame with the elapsed time: it waits out any pause, can ramp the
 * speed up toward speedToIncrease, converts speed and delta to pixels, and shifts the object's x
 * or y. A 1x1 probe at the object's leading edge decides whether the step stays inside recBounds;
 * a blocked step is dropped, not clamped.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.engine.UnitConverter;

import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.DIRECTIONS;

//////tool class for movements
public class MovementTool
{
	public DIRECTIONS direction; 
	public boolean isMoving=false;
	/**
	 * Pixels pending for this tick; act adds to it and sets it back to 0 after each step, whether
	 * or not the step was allowed.
	 */
	public float acumToMoveInPixels;
	// if its limited to the bounds of its container
	public boolean limitToBounds;
	public float speed,speedOriginal;
	public float stopFor;
	public float stopedFor;
	public boolean stoped;
	Rectangle recTemp=new Rectangle();
	/**
	 * Target speed for the ramp in act; the three-argument constructor leaves it 0, which turns
	 * the ramp off.
	 */
	private float speedToIncrease;
	private float timeToReachSpeedIncreace;
	
	public BaseObject objectToMove;
	public Rectangle recBounds;

	public MovementTool(BaseObject objectToMove, float speed, Rectangle recBounds)
	{
		this.objectToMove=objectToMove;
		if (recBounds!=null)
		{
			this.recBounds=recBounds;
			limitToBounds=true;
		}
		else
			limitToBounds=false;
		// Each setSpeed call also runs StopFor(0), and that pause ends on the first moving tick
		// because stopedFor plus delta is at least 0.
		setSpeed(0);
		setSpeed(speed);
	}

	public MovementTool(BaseObject object, float speed, Rectangle rectangle, float speedToIncrease, float timeToReachSpeedIncreace)
	{
		this(object,speed,rectangle);
		this.speedToIncrease=speedToIncrease;
		this.timeToReachSpeedIncreace=timeToReachSpeedIncreace;
	}

	
	////to stop the article for some time
	public void StopFor(float time)
	{
		stopFor=time;
		stopedFor=0f;
		stoped=true;
	}
	public void setSpeed(float speed)
	{
		this.speed=speed;
		speedOriginal=speed;
		StopFor(0);
	}

	/// to move on direction
	public void Move(DIRECTIONS direction)
	{
		if (!isMoving)
			isMoving=true;
		// Changing direction drops any ramped-up speed back to speedOriginal; isMoving is already
		// true at this point.
		if (this.direction!=direction)
		{
			if (isMoving)
			{
				speed=speedOriginal;
			}
		}
		this.direction=direction;
	}

	////to stop moving
	public void StopMove()
	{
		isMoving=false;
		direction=DIRECTIONS.WITH_OUT_DIRECTION;
	}

	////execute the move
	public void act(float delta)	
	{
		float temp=0;

		if (isMoving)
		{
			if (stoped)
			{
				stopedFor+=delta;
				if (stopedFor>=stopFor)
					stoped=false;
			}
			if (!stoped)
			{
				if (speed>0&&speedToIncrease>0&&speed<speedToIncrease)
				{
					// For example, speedToIncrease 10, timeToReachSpeedIncreace 2 and delta 0.5
					// add 2.5 per tick; the last step can pass the target.
					speed+=(speedToIncrease*delta)/timeToReachSpeedIncreace;
				}
				acumToMoveInPixels+=UnitConverter.ConvertToPixelsFromTime(speed, delta);
				if (acumToMoveInPixels!=0&&direction!=null)
				{
					////if moved on any way
					switch (direction)
					{
						case UP:
							temp=objectToMove.getY()+acumToMoveInPixels;
							break;

						case DOWN:
							temp=objectToMove.getY()-acumToMoveInPixels;
							break;

						case RIGHT: 
							temp=objectToMove.getX()+acumToMoveInPixels;
							break;

						case LEFT: 
							temp=objectToMove.getX()-acumToMoveInPixels;
							break;

						default:/// without direction
							break;

					}

					////if inside of bounds, or with out limit
					recTemp.width=1;
					recTemp.height=1;
					// The probe sits at the leading edge: the new x for LEFT, the new x plus the
					// width for RIGHT. With bounds at x 0 and width 100, an object at x 90 with
					// width 10 moving RIGHT by 5 puts the probe at 105, which misses, so x stays
					// 90.
					if (direction==DIRECTIONS.RIGHT||direction==DIRECTIONS.LEFT)
					{
						if (direction==DIRECTIONS.LEFT)
						{
							recTemp.x=temp;
							recTemp.y=objectToMove.getY();
						}
						else
						{
							recTemp.x=temp+objectToMove.getWidth();
							recTemp.y=objectToMove.getY();
						}
						////if in
						if (!limitToBounds||limitToBounds&&recTemp.overlaps(recBounds))
						{
							objectToMove.setX(temp);
						}
						else
						/// to allow to move one pixel out from box go left
						if (direction==DIRECTIONS.LEFT&&temp>recBounds.width||direction==DIRECTIONS.RIGHT&&temp<0)
						{
							// An object already past the box on the far side may still move back
							// toward it; this test uses 0 and recBounds.width, not recBounds.x.
							objectToMove.setX(temp);
						}
					}
					else if (direction==DIRECTIONS.UP||direction==DIRECTIONS.DOWN)
					{
						// Vertical steps have no such way back: a probe outside the box blocks the
						// move.
						if (direction==DIRECTIONS.UP)
						{
							recTemp.y=temp+objectToMove.getHeight();
							recTemp.x=objectToMove.getX();
						}
						else
						{
							recTemp.y=temp;
							recTemp.x=objectToMove.getX();
						}
						////if in
						if (!limitToBounds||limitToBounds&&recTemp.overlaps(recBounds))
						{
							objectToMove.setY(temp);
						}
					}
					acumToMoveInPixels=0;
				}		//if has direction
			}		//if its not stoped
		}		//if is moving
	}

}
