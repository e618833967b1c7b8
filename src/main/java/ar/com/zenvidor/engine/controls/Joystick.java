/*
 * Implements a virtual joystick: an image split into a 3x3 grid of cells, where the cell under the
 * tracked touch sets one horizontal and one vertical DIRECTIONS value. The owning Stage forwards
 * touchDown, touchDragged and touchUp, which follow a single pointer and store its point in stage
 * coordinates. act then turns that point into directions every frame. No touch, or a touch near
 * the centre, gives no direction, and offsets beyond Config.radiusToMoveFast set per-axis speed
 * flags. ControlsAndUI reads dirSides and dirUpDown to build its key combos.
 */
package ar.com.zenvidor.engine.controls;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dallevel.framework.DIRECTIONS;

public class Joystick extends Group{
	
	/**
	 * True from a touchDown on imgJoy until touchUp of the same pointer; touchedPointer is that
	 * pointer.
	 */
	public boolean isJoyTouched;
	public int touchedPointer;
	public DIRECTIONS dirSides = DIRECTIONS.WITH_OUT_DIRECTION;
	public DIRECTIONS dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
	/**
	 * Set per axis when the offset passes Config.radiusToMoveFast; in the dead zone they keep
	 * their last values.
	 */
	public boolean dirSideSpeed = false;
	public boolean dirUpDownSpeed = false;
	
	private Stage stage;
	
	public Image imgJoy;
	/**
	 * Centre and radius come from the image size and the x, y passed to the constructor.
	 */
	public Vector2 pointJoyCenter;
	public float radiusJoy;
	/**
	 * Last touch point in stage coordinates; it keeps its value after release, so act relies on
	 * isJoyTouched to reset the directions.
	 */
	public Vector2 touchedPoint;
	
	//Rectangulos internos.
	private Rectangle recDown;
	private Rectangle recLeft;
	private Rectangle recRight;
	private Rectangle recUp;
	private Rectangle recUpRight;
	private Rectangle recUpLeft;
	private Rectangle recDownRight;
	private Rectangle recDownLeft;
	private Rectangle recCenter;

	public Vector2 startPosition;

	public Joystick (Stage stage, float x, float y){
		this.stage = stage;
		setX(x);
		setY(y);
		
		imgJoy = new Image(MainClass.instance.assets.hashImgs.get(Assets.enumImgs.joystick.toString()));
		// 150/255 gives the image about 59% opacity.
		imgJoy.getColor().a = 150f / 255f;
		addActor(imgJoy);
		pointJoyCenter = new Vector2(imgJoy.getWidth() / 2 + x, imgJoy.getHeight() / 2 + y);
		radiusJoy = imgJoy.getWidth() / 2;
		touchedPoint = new Vector2();
		//Configurando 9 rectangulos.
		float eachX = imgJoy.getWidth()/3;
		float eachY = imgJoy.getHeight()/3;
		recDown = new Rectangle(x + eachX, y, eachX, eachY);
		recLeft = new Rectangle(x, y + eachY, eachX, eachY );
		recRight = new Rectangle(x + (eachX * 2) , y + eachY, eachX, eachY);
		recUp = new Rectangle (x + eachX, y + (eachY * 2), eachX, eachY);
		recUpRight = new Rectangle ( x + (2*eachX), y + (2*eachY), eachX, eachY);
		recUpLeft = new Rectangle ( x, y + (2*eachY), eachX, eachY);
		recDownRight = new Rectangle ( x + (2*eachX), y, eachX, eachY);
		recDownLeft = new Rectangle ( x, y, eachX, eachY);
		recCenter = new Rectangle( x + eachX, y + eachY, eachX, eachY);
		
		//Mi posicion desde donde parte el joystick.
		startPosition = new Vector2();
		startPosition.x = 0;
		startPosition.y = 0;
		
		// Gives the group the same size as its image.
		setWidth(imgJoy.getWidth());
		setHeight(imgJoy.getHeight());
	}
	public boolean touchDown(int screenX, int screenY, int pointer, int button){
		Vector2 vcTmp = new Vector2();
		vcTmp = stage.screenToStageCoordinates(new Vector2(screenX, screenY));
		// Tracking starts only when the topmost hit actor is imgJoy; other touches leave the state
		// as it is. Returns false in every case.
		Actor act = stage.hit(vcTmp.x, vcTmp.y, true);
		if (act != null){
			if ( act == this.imgJoy){
				touchedPointer = pointer;
				isJoyTouched = true;
				PassTouchedPoint(screenX, screenY);
			}
		}
		return false;
	}
	public boolean touchDragged(int screenX, int screenY, int pointer){
		if (isJoyTouched){
			// Only the pointer that started on the joystick moves it, and it is followed even when
			// dragged off the image.
			if ( pointer == touchedPointer){
				PassTouchedPoint(screenX, screenY);
			}
		}
		return false;
	}
	private void PassTouchedPoint(int screenX, int screenY) {
		touchedPoint= stage.screenToStageCoordinates(new Vector2(screenX, screenY));
	}
	public boolean touchUp(int screenX, int screenY, int pointer, int button){
		// A release by any other pointer leaves the joystick held.
		if ( pointer == touchedPointer){
			isJoyTouched = false;
		}
		return false;
	}
	@Override
	public void act ( float delta ){
		// Runs even without a touch so the directions fall back to none after release.
		processMovementJoy(touchedPoint.x, touchedPoint.y);
		if(this.isJoyTouched){
			if ((dirSides == DIRECTIONS.LEFT) || (dirSides == DIRECTIONS.RIGHT)){
			}
			if ( (dirUpDown == DIRECTIONS.UP) || (dirUpDown == DIRECTIONS.DOWN)){
				
			}
		}
		super.act(delta);
	}
	private void processMovementJoy(float x, float y) {

		Vector2 vector = new Vector2();
		vector.x = x;
		vector.y = y;
		
		
		// A zero-length segment at the centre turns this into a distance test between centre and
		// touch point, with the last argument as Intersector's squared radius; inside that dead
		// zone, or with no touch, both directions are none.
		if( Intersector.intersectSegmentCircle(pointJoyCenter, pointJoyCenter, vector, Config.radiusToMove) || !isJoyTouched){
			dirSides = DIRECTIONS.WITH_OUT_DIRECTION;
			dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
			setKnob(recCenter);
		}else{
			//Puedo moverme
			if ( Intersector.intersectSegmentCircle(pointJoyCenter, pointJoyCenter, vector, Config.radiusToMoveFast) ){
				dirSideSpeed = false;
				dirUpDownSpeed = false;
			}else{
				// Configurar puede mover rapido o normal.
				if ( Math.abs(pointJoyCenter.x - vector.x) > Config.radiusToMoveFast ){
					dirSideSpeed = true;
				}else{
					dirSideSpeed = false;
				}
				
				if ( Math.abs(pointJoyCenter.y - vector.y) > Config.radiusToMoveFast ){
					dirUpDownSpeed = true;
				}else{
					dirUpDownSpeed = false;
				}
			}
			// A 1x1 rectangle at the touch point is tested against the cells in a fixed order, and
			// the first overlap wins, so at a shared edge the earlier cell is chosen. A point
			// outside all nine cells matches none, and the directions keep their previous values.
			Rectangle temTouched = new Rectangle(vector.x, vector.y, 1,1);
			if (temTouched.overlaps(recDown)){
				dirUpDown = DIRECTIONS.DOWN;
				dirSides = DIRECTIONS.WITH_OUT_DIRECTION;
				setKnob(recDown);
			}else if(temTouched.overlaps(recLeft)){
				dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
				dirSides = DIRECTIONS.LEFT;
				setKnob(recLeft);
			}else if(temTouched.overlaps(recRight)){
				dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
				dirSides = DIRECTIONS.RIGHT;
				setKnob(recRight);
			}else if(temTouched.overlaps(recUp)){
				dirUpDown = DIRECTIONS.UP;
				dirSides = DIRECTIONS.WITH_OUT_DIRECTION;
				setKnob(recUp);
			}else if(temTouched.overlaps(recUpRight)){
				dirUpDown = DIRECTIONS.UP;
				dirSides = DIRECTIONS.RIGHT;
				setKnob(recUpRight);
			}else if(temTouched.overlaps(recUpLeft)){
				dirUpDown = DIRECTIONS.UP;
				dirSides = DIRECTIONS.LEFT;
				setKnob(recUpLeft);
			}else if(temTouched.overlaps(recDownRight)){
				dirUpDown = DIRECTIONS.DOWN;
				dirSides = DIRECTIONS.RIGHT;
				setKnob(recDownRight);
			}else if(temTouched.overlaps(recDownLeft)){
				dirUpDown = DIRECTIONS.DOWN;
				dirSides = DIRECTIONS.LEFT;
				setKnob(recDownLeft);
			}else if(temTouched.overlaps(recCenter)){
				dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
				dirSides = DIRECTIONS.WITH_OUT_DIRECTION;
				setKnob(recCenter);
			}
			
		}
	}

	private void setKnob(Rectangle rec) {
		//!TODO
	}
}
