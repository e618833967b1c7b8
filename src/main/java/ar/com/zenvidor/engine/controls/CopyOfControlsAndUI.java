/*
 * Turns the two on-screen joysticks into buffered direction combos for the game. The stage
 * forwards touches to both joysticks before its own handling. Each act() reads the move joystick's
 * directions and records a copy whenever they change to something other than neutral. Buffered
 * combos go to game.sendKeys once timeToPressKey seconds pass without a new one.
 */
package ar.com.zenvidor.engine.controls;

import ar.com.zenvidor.engine.characters.ComboKey;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public class CopyOfControlsAndUI extends Stage {
	private ComboKey actualKey;
	private ComboKey lastKey;
	private ComboKey noKeyPressed;
	/**
	 * Quiet window in seconds: a batch is sent once this much time has passed since the last
	 * recorded combo.
	 */
	private float timeToPressKey = 0.25f;
	private float deltaTimeToPress = 0;
	public Game game;
	public Array<ComboKey> lstKeys;
	public Joystick joyMove,joyAction;
	
	public CopyOfControlsAndUI(Game game, float width, float height) {
		
		super(width, height, true);
		this.game=game;
		lstKeys=new Array<ComboKey>();
		lastKey = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
		actualKey = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
		noKeyPressed = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
		
		// The move joystick sits at the origin, and the action joystick sits 160 units left of the
		// right screen edge.
		joyMove = new Joystick(this, 0, 0);
		addActor(joyMove);
		
		joyAction = new Joystick(this, Config.screenWidth - 160, 0);
		addActor(joyAction);
	}

	
	@Override
    public boolean touchDown(int x, int y, int pointer, int button)
    {
    	// Both joysticks see every touch, and each decides from the coordinates whether the touch
    	// is its own.
    	joyMove.touchDown(x, y, pointer, button);
    	joyAction.touchDown(x, y, pointer, button);
    	return super.touchDown(x, y, pointer, button);
    }
	
	@Override
    public boolean touchDragged (int x, int y, int point)
    {
    	joyMove.touchDragged(x, y, point);
    	joyAction.touchDragged(x, y, point);
    	return super.touchDragged(x, y, point);
    }
	
	@Override
    public boolean touchUp(int x, int y, int pointer, int button)
    {
    	joyMove.touchUp(x, y, pointer, button);
    	joyAction.touchUp(x, y, pointer, button);
    	
    	return super.touchUp(x, y, pointer, button);
    }

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Example: combos recorded at t=0 and t=0.1 each reset the timer to 0, so both are sent
		// together on the first frame after t=0.35.
		deltaTimeToPress += delta;
		if (deltaTimeToPress > timeToPressKey) {
			
			if (lstKeys.size > 0)
				game.sendKeys(lstKeys);
			
			// Every buffered key is freed right after sendKeys returns, and only then is the list
			// cleared.
			for (int i = 0; i < lstKeys.size; i++)
				lstKeys.get(i).free();
			
			lstKeys.clear();

			deltaTimeToPress = 0;
		}

				
		// Only the move joystick feeds the combo here; the button field of actualKey is not
		// touched in this method.
		actualKey.dirMoveSides=joyMove.dirSides;
		actualKey.dirMoveUpDown=joyMove.dirUpDown;

	
		// Holding one direction adds nothing because lastKey already matches, and going back to
		// neutral is never buffered. Both checks use ComboKey.equals.
		if (!actualKey.equals(noKeyPressed) && !lastKey.equals(actualKey)) {
			
			if (deltaTimeToPress < timeToPressKey) {
				deltaTimeToPress = 0;
				// A copy is stored because actualKey is reused and overwritten every frame.
				lstKeys.add(ComboKey.$(actualKey));
			}
		}
		
		// lastKey is refreshed after the comparison, so the next frame compares against this
		// frame's input.
		lastKey.dirMoveSides=joyMove.dirSides;
		lastKey.dirMoveUpDown=joyMove.dirUpDown;
	}
}
