/*
 * Lets the player pick one of three save slots, then start a new game in it or resume it. All
 * three SlotIcon actors share one click listener. It keeps only the clicked checkbox checked,
 * stores that icon in temp, and sets which action buttons are usable. New game on a slot that
 * already exists first shows a confirmation window. Accepting it, or choosing an empty slot, calls
 * initSlot, while Resume loads the slot's saved config. Both paths then call game.NextScreen.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.AskWindow;
import ar.com.zenvidor.engine.characters.Player;
import ar.com.zenvidor.engine.game.SlotIcon;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.sekeletalAnimator.Image;

public class SlotSelection extends Screen implements Disposable {
	Image img;
	float acum = 0;

    public Stage stage = new Stage(Config.screenWidth, Config.screenHeight, true);
	public Player playerSlot1;
	
	/**
	 * temp holds the SlotIcon clicked last and stays null until a slot is clicked; the New game,
	 * Resume and initSlot handlers all read its slot and exists fields.
	 */
	SlotIcon slot1,slot2,slot3,temp;
	
	public TextButton btnNew,btnResume,btnBack;
	public AskWindow windowAsk;
	
	public SlotSelection(final MainClass mc) {
		super(mc, false);
		//imagenes de fondo
        Image back = new Image("",game.assets.hashImgs.get(enumImgs.mainBack1.toString()));
        stage.addActor(back);
        
        Image back1 = new Image("",game.assets.hashImgs.get(enumImgs.mainBack2.toString()));
        back1.setX(512);
        stage.addActor(back1);

		Label lblMessage = new Label("Select a slot", game.assets.lblStyleFuente32White);
		lblMessage.setX(300);
		lblMessage.setY(420);
		
		stage.addActor(lblMessage);

		final ClickListener chkListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The cast assumes the clicked actor sits two levels below its SlotIcon, so
				// changing the icon's layout of children breaks this lookup.
				temp = (SlotIcon)event.getTarget().getParent().getParent();
				if (temp.chk.isChecked())
				{
					// Clearing all three and then rechecking temp makes the slots act like radio
					// buttons, leaving only the clicked one checked.
					slot1.chk.setChecked(false);
					slot2.chk.setChecked(false);
					slot3.chk.setChecked(false);
					temp.chk.setChecked(true);
					// Resume is allowed only for a slot that already exists; an alpha of 0.5 greys
					// a button out to match its disabled touch state.
					if (temp.exists)
					{
						btnResume.setTouchable(Touchable.enabled);
						btnResume.getColor().a = 1f;
					}
					else
					{
						btnResume.setTouchable(Touchable.disabled);
						btnResume.getColor().a = 0.5f;
					}
					btnNew.setTouchable(Touchable.enabled);
					btnNew.getColor().a = 1f;
				}else{
					btnResume.setTouchable(Touchable.disabled);
					btnNew.setTouchable(Touchable.disabled);
					btnResume.getColor().a = 0.5f;
					btnNew.getColor().a = 0.5f;
				}
				super.clicked(event, x, y);
			}
		};
		
		slot1 = new SlotIcon(GameInfo.Slots.SLOT1, chkListener);
		slot1.setX(-10);
		slot1.setY(70);
		stage.addActor(slot1);
		
		slot2 = new SlotIcon(GameInfo.Slots.SLOT2, chkListener);
		// Each icon starts 10 units before the previous one ends, so they overlap slightly; for
		// example, with slot1 200 wide at x -10, slot2 starts at 180.
		slot2.setX(slot1.getX()+slot1.getWidth()-10);
		slot2.setY(70);
		stage.addActor(slot2);
		
		slot3 = new SlotIcon(GameInfo.Slots.SLOT3, chkListener);
		slot3.setX(slot2.getX()+slot2.getWidth()-10);
		slot3.setY(70);
		stage.addActor(slot3);

		btnNew = new TextButton("New game",game.assets.txtButtonStyle32);
		btnNew.setX(690);
		btnNew.setY(300);
		btnNew.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	// An existing slot needs confirmation before it is overwritten, while an empty one
		    	// is initialised at once.
		    	if (temp.exists)
		    		windowAsk.setVisible(true);
		    	else
		    		initSlot();
		    	super.clicked(event, x, y);
		    }
		});
		stage.addActor(btnNew);
		
		btnResume = new TextButton("Resume",game.assets.txtButtonStyle32);
		btnResume.setX(690);
		btnResume.setY(250);
		btnResume.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	// This loads the slot's stored config, unlike initSlot, which starts it from
		    	// scratch.
		    	GameInfo.loadConfig(temp.slot);
		    	game.NextScreen();
		    }
		});
		stage.addActor(btnResume);
		
		btnBack = new TextButton("Back",game.assets.txtButtonStyle32);
		btnBack.setX(690);
		btnBack.setY(200);
		btnBack.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	game.BackScreen();
		    }
		});
		stage.addActor(btnBack);

		final ClickListener windowAcceptListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				windowAsk.setVisible(false);
				// The window is hidden before initSlot moves on, so it is not left visible on this
				// screen.
				initSlot();
			}
		};

		final ClickListener windowCancelListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				windowAsk.setVisible(false);
			}
		};

		windowAsk = new AskWindow(windowAcceptListener, windowCancelListener);
		windowAsk.lbl.setText("Override the selected slot?");
		windowAsk.lbl.setX(windowAsk.lbl.getX()+30);
		windowAsk.lbl.setY(windowAsk.lbl.getY()+10);
		windowAsk.setX(250);
		windowAsk.setY(200);
		stage.addActor(windowAsk);

	}
	
	/**
	 * Starts fresh config for the selected slot, overwriting any stored data, then moves to the
	 * next screen.
	 */
	protected void initSlot() {
		GameInfo.initConfig(temp.slot);
		game.NextScreen();
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return stage.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return stage.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();
        stage.act(delta);
        stage.draw();
		super.act(delta);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}


	@Override
	public boolean keyTyped(char character) {
		return false;
	}


	@Override
	public boolean keyUp(int keycode) {
		return false;
	}


	@Override
	public boolean scrolled(int amount) {
		return false;
	}


	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return stage.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public void reset() {
		// Returns to the no-selection state: both actions disabled, every slot unchecked and
		// reset, and the confirmation window hidden.
		btnNew.setTouchable(Touchable.disabled);
		btnNew.getColor().a = 0.5f;
		btnResume.setTouchable(Touchable.disabled);
		btnResume.getColor().a = 0.5f;
		slot1.chk.setChecked(false);
		slot1.reset();
		slot2.chk.setChecked(false);
		slot2.reset();
		slot3.chk.setChecked(false);
		slot3.reset();
		windowAsk.setVisible(false);
	}
	
	@Override
	public void dispose() {
        stage.dispose();
        // stageFade comes from the base Screen and is disposed here together with this screen's
        // own stage.
        stageFade.dispose();
	}

}
