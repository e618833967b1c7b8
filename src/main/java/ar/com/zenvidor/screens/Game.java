/*
 * Runs the battle screen. A GameStage holds a background layer and a character layer, and its
 * camera follows the player. A GameEngine handles spawns, and ControlsAndUI takes the touches.
 * Each unpaused render first advances three effects (a yellow ray animation, a light flash and a
 * message banner), removing each from the stage when it ends. It then acts and draws the engine,
 * stage and UI, and turns joystick and button state into player actions. While inPause is set,
 * only the settings window is acted and drawn. The show methods start the effects, and reset
 * restores player stats, position, engine and controls.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacter.BaseCharacterLifeCycle;
import ar.com.zenvidor.engine.characters.Player;
import ar.com.zenvidor.engine.controls.Buttons;
import ar.com.zenvidor.engine.controls.ControlsAndUI;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.stage.BackGround;
import ar.com.zenvidor.engine.stage.GameStage;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.Bone;
import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.animations.FadeTo;

public class Game extends Screen implements Disposable{
	/**
	 * Layer names are the toString of these constants and serve as keys for addLayer and addActor.
	 */
	public enum Layers{BACKGROUND, CHARACTERS1, EFFECTS};
	public GameStage stage = new GameStage(Config.screenWidth, Config.screenHeight, Config.stageLimit);
	public BackGround back = new BackGround();
	public Player player;
	public GameEngine gameEngine;
	public ControlsAndUI ctrlUI;
	public boolean inPause;
	public Animation animRay;
	public Image imgAnimRay;
	/**
	 * Time elapsed in the ray animation. showRay sets it to 0 to replay the animation from its
	 * first frame.
	 */
	public float animRayAcum;
	
	public Group lightFX;
	Image img;
	/**
	 * Both stay null until the first showLightFX or showMessage call, so render checks them for
	 * null before use.
	 */
	public FadeTo fadeToLightFX, fadeToMessage;
	public Label lblMessage;
	public Image imgMessage;
	
	
	public Game(MainClass mc) {
		super(mc);
		
		// Setup all the layers actors
		stage.addLayer(Layers.BACKGROUND.toString(),back);
		
		// The characters layer
		Group layer = new Group();
		layer.setName("layerChars");
		stage.addLayer(Layers.CHARACTERS1.toString(), layer);
		
		// The player
		player = new Player(this, stage.recStageLimit);
		stage.addActor(Layers.CHARACTERS1.toString(),player);
		player.lifeCycleEvents = new BaseCharacterLifeCycle(){
			@Override
			public void onDie(BaseCharacter character){
				// When the player dies, the game switches to the level selection screen.
				game.setActualScreen(MainClass.Screens.LEVEL_SELECTION);
			}
		};
		stage.setObjectToFollow(player, false);
		
		// The game Engine for the battle spawns and difficulty
		gameEngine = new GameEngine(this);
		
		// Prepare the controls and Ui Buttons
		ctrlUI = new ControlsAndUI(this, Config.screenWidth, Config.screenHeight);
		
		imgAnimRay = new Image("", game.assets.sprRayYellow[0]);
		imgAnimRay.setY(65);
		// Each frame lasts 0.025 s, and the animation is played without looping.
		animRay = new Animation(0.025F, game.assets.sprRayYellow);
		
		lightFX = new Group();
		Image imgLight = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.lightFX1.toString()));
		lightFX.addActor(imgLight);
		imgLight = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.lightFX2.toString()));
		imgLight.setX(512);
		lightFX.addActor(imgLight);
		// Alpha 0 keeps the flash invisible until showLightFX sets it to 1.
		lightFX.getColor().a = 0;
		stage.addActor(Layers.BACKGROUND.toString(),lightFX);
		
		imgMessage = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.apparelTittle.toString()));
		imgMessage.setY(110);
		imgMessage.getColor().a = 0;
		lblMessage = new Label("Message", MainClass.instance.assets.lblStyleFuente16White);
		// The label sits 15 units above the image's y, so it is drawn over the banner.
		lblMessage.setY(imgMessage.getY() + 15);
		
	}

	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		// Touches go straight to the controls layer, whose return value tells the input system
		// whether the event was consumed.
		return ctrlUI.touchDown(screenX, screenY, pointer, button);
	}
	
	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		return ctrlUI.touchUp(screenX, screenY, pointer, button);
	}

	// The delta times between the last and the actual render
	float delta;
	boolean zoom;
	@Override
	public void render() 
	{
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		delta = Gdx.graphics.getDeltaTime();
		
		// If not in pause, we act normal, else, we act only the settings with out zoom
		if(!inPause)
		{
			// Light flash fade
			if(fadeToLightFX != null)
			{
				if(!fadeToLightFX.isDone())
				{
					// While fading, the flash follows the player at an offset of -380, -130.
					lightFX.setX(player.getX() - 380);
					lightFX.setY(player.getY() - 130);
					fadeToLightFX.act(delta);
				}else
				{
					// Once the fade ends, the flash is forced fully transparent and taken off its
					// layer. showLightFX adds it back.
					lightFX.getColor().a = 0;
					if(lightFX.getParent() != null)
						lightFX.getParent().removeActor(lightFX);
				}
			}
			
			// Fade message
			if(fadeToMessage != null)
			{
				if(!fadeToMessage.isDone())
				{
					// The banner follows the camera's x. Only the image is the fade target, so the
					// label copies the image's alpha after each act.
					imgMessage.setX(stage.cam.position.x - 130);
					lblMessage.setX(imgMessage.getX() + 10);
					fadeToMessage.act(delta);
					lblMessage.getColor().a = imgMessage.getColor().a;
				}else
				{
					imgMessage.getColor().a = 0;
					// The image and label are added together, so the label's parent alone decides
					// whether both are removed.
					if(lblMessage.getParent() != null)
					{
						lblMessage.getParent().removeActor(lblMessage);
						imgMessage.getParent().removeActor(imgMessage);
					}
				}
			}
			
			
			
			// After the elapsed time passes the last frame, the ray image is removed from its
			// layer.
			if(!animRay.isAnimationFinished(animRayAcum))
			{
				animRayAcum += delta;
				imgAnimRay.region = animRay.getKeyFrame(animRayAcum, false);	
			}else
			{
				if(imgAnimRay.getParent() != null)
					imgAnimRay.getParent().removeActor(imgAnimRay);
			}
			
			
			// Act the game engine like spawns and stuff like this
			gameEngine.act(delta);
			// Act the player moves, attack, etc
			stage.act(delta);
			stage.draw();
			//Act UI with stamina fill
			ctrlUI.act(delta);
			
			// Draw the UI
			ctrlUI.draw();
			
			//Move the player to the side selected by the joytick
			player.Move(ctrlUI.joyMove.dirSides, DIRECTIONS.WITH_OUT_DIRECTION);
			
			// Zoom is 1.2 while the player moves on either axis and 1 when both axes are idle.
			if(player.moveSides.direction != DIRECTIONS.WITH_OUT_DIRECTION || player.moveUpDown.direction != DIRECTIONS.WITH_OUT_DIRECTION)
				this.stage.setZoom(1.2F);
			else
				this.stage.setZoom(1F);
			
			
			// Check if the user press one of the buttons (a, b, c, etc)
			switch(ctrlUI.buttonPressed)
			{
				// Block
				case A:
						player.Block();
					break;
				// Pool trigger
				case B:
					player.PoolTrigger();
					break;
				case C:
					break;
				
				default:
					player.ReleaseBlock();
					
			}
		}else
		{	
			// While paused, the game stage is neither acted nor drawn, which freezes the battle
			// behind the settings window.
			windowSettings.act(delta);
			windowSettings.draw();
		}
	    
	}


	/**
	 * Walks the bone tree depth first and draws one line from each child's parent to the child.
	 */
	private void DrawLinesOfBones(Bone bone, ShapeRenderer rend) 
	{
		for(Bone b : bone.lstChilds)
		{
			drawLineBone(b, rend);
			DrawLinesOfBones(b, rend);
		}
	}


	private void drawLineBone(Bone bone, ShapeRenderer rend) {
    	
    	if(bone.boneParent != null)
		{
			Bone boneTemp = bone.boneParent;
			// Bone coordinates are relative to the player, so the player's position is added to
			// both ends. A bone without a parent draws nothing.
			float x = this.player.getX() + boneTemp.getX(), y = this.player.getY();
			y += boneTemp.getY();
			rend.line(x, y, this.player.getX() + bone.getX(), this.player.getY() + bone.getY());
		}
		
	}


	/**
	 * Keyboard, mouse-move and scroll input is ignored, and returning false leaves it unconsumed.
	 */
	@Override public boolean keyDown(int keycode) {return false;}
	@Override public boolean keyTyped(char character) {return false;}
	@Override public boolean keyUp(int keycode) 
	{
		return false;
	}
	@Override public boolean mouseMoved(int screenX, int screenY) {return false;}
	@Override public boolean scrolled(int amount) {return false;}
	@Override public boolean touchDragged(int screenX, int screenY, int pointer) {return ctrlUI.touchDragged(screenX, screenY, pointer);}
	public void sendKeys(Array arrKeysPatt) {
		player.sendKeys(arrKeysPatt);
	}


	//A ray appears on screen when this is called
	public void showRay(float fx) 
	{
		imgAnimRay.setX(fx);
		stage.addActor(Layers.CHARACTERS1.toString(),imgAnimRay);
		animRayAcum = 0;
	}
	public void showLightFX() 
	{
		// Any running flash fade is finished before a new one replaces it.
		if(fadeToLightFX != null)
			fadeToLightFX.finish();
		
		// The flash starts at alpha 1 and fades to 0 in 0.25 s.
		fadeToLightFX = FadeTo.$(0, 0.25F);
		lightFX.getColor().a = 1;
		stage.addActor(Layers.BACKGROUND.toString(), lightFX);
		fadeToLightFX.setTarget(lightFX);
	}
	
	public void showMessage(String message, float timeFade) 
	{
		if(fadeToMessage != null)
			fadeToMessage.finish();
		
		lblMessage.setText(message);
		fadeToMessage = FadeTo.$(0, timeFade);
		// Both start opaque. Only the image is faded, and render copies its alpha to the label.
		imgMessage.getColor().a = lblMessage.getColor().a = 1;
		fadeToMessage.setTarget(imgMessage);
		stage.addActor(Layers.CHARACTERS1.toString(),imgMessage);
		stage.addActor(Layers.CHARACTERS1.toString(),lblMessage);
		
	}

	@Override
	public void reset() {
		// Clears pending button and joystick input and stops both movement axes, so the player
		// does not carry motion into the new round.
		ctrlUI.buttonPressed = Buttons.NO_BUTTON;
		ctrlUI.joyMove.dirSides = ctrlUI.joyMove.dirUpDown = DIRECTIONS.WITH_OUT_DIRECTION;
		player.moveSides.StopMove();
		player.moveUpDown.StopMove();
		player.reset();
		// Health, stamina and magic are refilled to their maximums.
		player.info.healthLeft = player.info.maxHealth;
		player.info.staminaLeft = player.info.maxStamina;
		player.info.magicLeft = player.info.maxMagic;
		// Centers the player horizontally. For example, a stage width of 2000 and a player width
		// of 100 give x = 1000 - 50 = 950.
		player.setX(Config.stageLimit.width/2 - player.getWidth()/2);
		player.setY(140);
		this.gameEngine.reset();
		// The UI is refreshed last so that it reflects the refilled stats.
		this.ctrlUI.update();
	}


	@Override
	public void dispose() 
	{
		stage.dispose();
		stageFade.dispose();
	}
}
