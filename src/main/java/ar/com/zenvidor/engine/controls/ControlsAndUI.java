/*
 * Builds the in-game touch overlay as one Stage: a joystick, three action buttons A, B and C, a
 * settings button, four status bars and three labels. Touch events go first to the joystick and
 * are then hit-tested against the action buttons, which light up while held. Each frame act merges
 * the joystick directions and the held button into a key state and collects each change into a
 * combo list. That list is passed to the game once no new key has been added for longer than
 * timeToPressKey. Bars and labels take their numbers from GameInfo.
 */
package ar.com.zenvidor.engine.controls;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Bar;
import ar.com.zenvidor.engine.characters.ComboKey;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public class ControlsAndUI extends Stage {
	/**
	 * Receives the stage coordinates of the latest touch in CheckButton.
	 */
	Vector2 vecTemp = new Vector2();
	/**
	 * Seconds without a new key that end a combo; deltaTimeToPress counts toward it and is reset
	 * by every added key and every flush.
	 */
	private float timeToPressKey = 0.3f;
	private float deltaTimeToPress = 0.0f; 
    public Game game;
    
    /**
     * Keys of the current combo in input order, all released with free() at each flush in act.
     */
    public Array lstKeys;
    //Controlo de que no se agreguen mas de una vez.
    private ComboKey lastKey;
    /**
     * actualKey holds this frame's joystick directions and button, and lastKey holds last frame's,
     * so a held input is added only once; noKeyPressed stays at no direction and NO_BUTTON and
     * serves as the idle value.
     */
    private ComboKey actualKey;
    private ComboKey noKeyPressed;
    
    public Joystick joyMove;
    public Image btnA;
    public Image btnB;
    public Image btnC;
    /**
     * Set by CheckButton, reset to NO_BUTTON on touchUp and read in act.
     */
    public Buttons buttonPressed;

    /**
     * Ranges come from update; current values are copied from GameInfo every frame in act.
     */
    public Bar barLife;
    public Bar barStamina;
    public Bar barMagic;
    public Bar barExp;
    
    //Infos.
	public Label lblLevel;
    public Label lblMaxZombiesKilled;
    public Label lblGold;
    
    public ControlsAndUI(Game game, float viewWidth, float viewHeight){
        super(viewWidth, viewHeight,true);
        this.game = game;
        
        lstKeys = new Array();
        lastKey = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
        actualKey = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
        noKeyPressed = ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.NO_BUTTON);
        
        // Added first, so the actors added after it draw above it.
        joyMove = new Joystick(this,0,0);
        joyMove.setX(10);
        joyMove.setY(-40);
        addActor(joyMove);
        
        // Plain Images with no listeners: presses are found by CheckButton's hit test, and alpha
        // 0.5 marks the released look.
        btnA = new Image(game.game.assets.hashImgs.get(Assets.enumImgs.a.toString()));
        btnA.setX(490);
        btnA.setY(10);
        btnA.getColor().a = 0.5f;
        addActor(btnA);

        btnB = new Image(game.game.assets.hashImgs.get(Assets.enumImgs.b.toString()));
        // B and C sit to the right of the previous button with a 10-unit gap, so their x follows
        // the image widths.
        btnB.setX(btnA.getX() + 10 + btnA.getWidth());
        btnB.setY(10);
        btnB.getColor().a = 0.5f;
        addActor(btnB);

        btnC = new Image(game.game.assets.hashImgs.get(Assets.enumImgs.c.toString()));
        btnC.setX(btnB.getX() + 10 + btnB.getWidth());
        btnC.setY(10);
        btnC.getColor().a = 0.5f;
        addActor(btnC);
        
        //Configurar.
        ImageButton btnSetup = new ImageButton(new SpriteDrawable(game.game.assets.hashImgs.get(Assets.enumImgs.controls.toString())));
        // Puts the button at the top edge, with 20 units of it above screenHeight.
        btnSetup.setY(Config.screenHeight - btnSetup.getHeight() + 20);
        btnSetup.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
              // Goes through the screen's game field to the outer game object, which opens the
              // settings.
              ControlsAndUI.this.game.game.ShowSettings();
              super.clicked(event, x, y);
            };
          });
        addActor(btnSetup);
        
        //Garantiza que no se seleccione ninguna letra.
        buttonPressed = Buttons.NO_BUTTON;
        
        //Bars.
        barLife = new Bar(MainClass.instance.assets.hashImgs.get("barRed"), 100, 100, false);
        // Bars stack downward 15 units apart from y=450: life 450, stamina 435, magic 420,
        // experience 405.
        barLife.setX(150);
        barLife.setY(450);
        addActor(barLife);

        barStamina = new Bar(MainClass.instance.assets.hashImgs.get("barGreen"), 100, 100, false);
        barStamina.setX(150);
        barStamina.setY(barLife.getY() - 15);
        addActor(barStamina);

        barMagic = new Bar(MainClass.instance.assets.hashImgs.get("barBlue"), 100, 100, false);
        barMagic.setX(150);
        barMagic.setY(barStamina.getY() - 15);
        addActor(barMagic);

        barExp = new Bar(MainClass.instance.assets.hashImgs.get("barWhite"), 100, 100, false);
        barExp.setX(150);
        barExp.setY(barMagic.getY() - 15);
        addActor(barExp);
        
        //Imagen.
        Image uiBackInfoGame = new Image(game.game.assets.hashImgs.get(Assets.enumImgs.uiBackInfoGame.toString()));
        uiBackInfoGame.setX(620);
        uiBackInfoGame.setY(385);
        uiBackInfoGame.getColor().a = 0.6f;
        addActor(uiBackInfoGame);

        //Labels.
        lblLevel = new Label("", MainClass.instance.assets.lblStyleFuente16Green);
        // The right-aligned labels share x=800 and step down 25 units: 460, 435, 410.
        lblLevel.setAlignment(Align.right);
        lblLevel.setX(800);
        lblLevel.setY(460);
        addActor(lblLevel);
        
        lblMaxZombiesKilled = new Label("", MainClass.instance.assets.lblStyleFuente16Green);
        lblMaxZombiesKilled.setAlignment(Align.right);
        lblMaxZombiesKilled.setX(lblLevel.getX());
        lblMaxZombiesKilled.setY(435);
        addActor(lblMaxZombiesKilled);

        lblGold = new Label("", MainClass.instance.assets.lblStyleFuente16Green);
        lblGold.setAlignment(Align.right);
        lblGold.setX(lblLevel.getX());
        lblGold.setY(410);
        addActor(lblGold);
        
        // Fills the bars and labels with GameInfo values before the first frame.
        update();
        
    }
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Forwarding every touch to the joystick before the button check lets one pointer drive
		// the joystick while another presses a button.
		joyMove.touchDown(screenX, screenY, pointer, button);
		CheckButton(screenX, screenY);
		return super.touchDown(screenX, screenY, pointer, button);
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		joyMove.touchDragged(screenX, screenY, pointer);
		// Sliding onto another action button switches buttonPressed to it; sliding off all buttons
		// keeps the last one set until touchUp.
		CheckButton(screenX, screenY);
		return super.touchDragged(screenX, screenY, pointer);
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		joyMove.touchUp(screenX, screenY, pointer, button);
		// Any lifted pointer clears the held button and dims all three, even the pointer that was
		// on the joystick.
		buttonPressed = Buttons.NO_BUTTON;
		btnA.getColor().a = btnB.getColor().a = btnC.getColor().a = 0.5f;
		
		return super.touchUp(screenX, screenY, pointer, button);
	}
	private void CheckButton(int screenX, int screenY) {
		vecTemp = this.screenToStageCoordinates(new Vector2(screenX, screenY));
		// Only touchable actors are hit and the topmost wins; any actor other than the three
		// buttons leaves buttonPressed unchanged.
		Actor btnActor = hit(vecTemp.x, vecTemp.y, true);
		if (btnActor != null){
			if (btnActor.equals(btnA)){
				buttonPressed = Buttons.A;
				btnA.getColor().a = 1.0f;
			}else if (btnActor.equals(btnB)){
				buttonPressed = Buttons.B;
				btnB.getColor().a = 1.0f;
			}else if (btnActor.equals(btnC)){
				buttonPressed = Buttons.C;
				btnC.getColor().a = 1.0f;
			}
		}
		
	}
	@Override
	public void act(float delta) {
		// Actualizar solo Actuales valores.
		barLife.actualValue = GameInfo.instance.info.healthLeft;
		barStamina.actualValue = GameInfo.instance.info.staminaLeft;
		barMagic.actualValue = GameInfo.instance.info.magicLeft;
		barExp.actualValue = GameInfo.instance.info.expPoints;
		//Revisando cuando hay repeticion de botones y enviar el vector.
		deltaTimeToPress += delta;
		if ( deltaTimeToPress > timeToPressKey){
			if (lstKeys.size > 0){
				game.sendKeys(lstKeys);
			}
			// Every collected key is freed before the list is cleared.
			for ( int i = 0; i < lstKeys.size; i++){
				((ComboKey)lstKeys.get(i)).free();
			}
			lstKeys.clear();
			deltaTimeToPress = 0;
		}
		// super.act runs the joystick's act at the end of this method, so these directions are the
		// ones it computed in the previous frame.
		actualKey.dirMoveSides = joyMove.dirSides;
		actualKey.dirMoveUpDown = joyMove.dirUpDown;
		actualKey.buttonPressed = buttonPressed;
		// A key is added only when input is not idle and differs from last frame, so holding an
		// input adds it once and releasing adds nothing; each addition restarts the timer.
		if ( !actualKey.equals(noKeyPressed)){
			if ( !lastKey.equals(actualKey)){
				if ( deltaTimeToPress < timeToPressKey){
					deltaTimeToPress = 0.0f;
					lstKeys.add(ComboKey.$(actualKey));
				}
			}
		}
		
		// Recorded after the comparison so the next frame compares against this one.
		lastKey.dirMoveSides = joyMove.dirSides;
		lastKey.dirMoveUpDown = joyMove.dirUpDown;
		lastKey.buttonPressed = buttonPressed;
		super.act(delta);
	}
	public void update(){
		// Sets each bar's range and value; experience uses expPointsToLevelUpBase as its minimum
		// and expPointsToLevelUp as its maximum.
		barLife.setMaxAndActual(GameInfo.instance.info.maxHealth, GameInfo.instance.info.healthLeft);
		barStamina.setMaxAndActual(GameInfo.instance.info.maxStamina, GameInfo.instance.info.staminaLeft);
		barMagic.setMaxAndActual(GameInfo.instance.info.maxMagic, GameInfo.instance.info.magicLeft);
		barExp.setMinMaxAndActual(GameInfo.instance.info.expPointsToLevelUpBase, GameInfo.instance.info.expPointsToLevelUp, GameInfo.instance.info.expPoints);
		
		updateLabels();
	}
	//Informacion que se actualiza con poca frecuencia.
	public void updateLabels(){
		// Label texts change only when this is called, never in act.
		lblLevel.setText("Level: " + GameInfo.instance.actualLevel);
		lblGold.setText("Gold: " + GameInfo.instance.gold);
		lblMaxZombiesKilled.setText("Zombies killed: " + GameInfo.instance.maxZombiesKilled);
	}
}
