package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.sekeletalAnimator.Image;

/**
 * Tournament picker: each button stores its tournament number in GameInfo and advances.
 * Tournaments 2 and 3 stay locked until progress has been recorded for them.
 */
public class TournamentSelection extends Screen implements Disposable {
	Image img;
	float acum = 0;

    public Stage stage = new Stage(Config.screenWidth, Config.screenHeight, true);

    public Button btnArena1;
    public Button btnArena2;
    public Button btnArena3;
    
    public TournamentSelection(final MainClass mc) {
		super(mc, false);
		//imagenes de fondo
        Image back = new Image("",game.assets.hashImgs.get(enumImgs.mainBack1.toString()));
        stage.addActor(back);
        
        Image back1 = new Image("",game.assets.hashImgs.get(enumImgs.mainBack2.toString()));
        back1.setX(512);
        stage.addActor(back1);

		Label lblMessage = new Label("Select tournament", game.assets.lblStyleFuente32White);
		lblMessage.setX(300);
		lblMessage.setY(420);
		
		stage.addActor(lblMessage);

		btnArena1 = new Button(new SpriteDrawable(game.assets.hashImgs.get(enumImgs.tournament1.toString())));
		btnArena1.setX(10);
		btnArena1.setY(75);
		btnArena1.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	// Tournaments are numbered from 1, matching the button order.
		    	GameInfo.instance.actualTournament = 1;
		    	game.NextScreen();
		    	super.clicked(event, x, y);
		    }
		});
		
		stage.addActor(btnArena1);

		btnArena2 = new Button(new SpriteDrawable(game.assets.hashImgs.get(enumImgs.tournament2.toString())));
		// The three buttons are laid out left to right with a 10 px gap and share the first
		// button's y.
		btnArena2.setX(btnArena1.getX()+btnArena1.getWidth()+10);
		btnArena2.setY(btnArena1.getY());
		btnArena2.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	GameInfo.instance.actualTournament = 2;
		    	game.NextScreen();
		    	super.clicked(event, x, y);
		    }
		});
		stage.addActor(btnArena2);

		btnArena3 = new Button(new SpriteDrawable(game.assets.hashImgs.get(enumImgs.tournament3.toString())));
		btnArena3.setX(btnArena2.getX()+btnArena2.getWidth()+10);
		btnArena3.setY(btnArena1.getY());
		btnArena3.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	GameInfo.instance.actualTournament = 3;
		    	game.NextScreen();
		    	super.clicked(event, x, y);
		    }
		});
		stage.addActor(btnArena3);

		TextButton btnBack = new TextButton("Back",game.assets.txtButtonStyle32);
		btnBack.setX(690);
		btnBack.setY(25);
		btnBack.addListener(new ClickListener(){
		    @Override
		    public void clicked(InputEvent event, float x, float y) 
		    {
		    	game.BackScreen();
		    	super.clicked(event, x, y);
		    }
		});
		stage.addActor(btnBack);
		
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
		// Without a GameInfo instance the buttons keep whatever state they had before. Tournament
		// 1 is never locked here.
		if (GameInfo.instance != null)
		{
			// A max level of 0 means no progress in that tournament, so it is locked. Any other
			// value unlocks it.
			if (GameInfo.instance.maxLevelTournament2 == 0)
			{
				btnArena2.setTouchable(Touchable.disabled);
				btnArena2.getColor().a = 0.5f;
			}
			else
			{
				btnArena2.setTouchable(Touchable.enabled);
				btnArena2.getColor().a = 1f;
			}
			if (GameInfo.instance.maxLevelTournament3 == 0)
			{
				btnArena3.setTouchable(Touchable.disabled);
				btnArena3.getColor().a = 0.5f;
			}
			else
			{
				btnArena3.setTouchable(Touchable.enabled);
				btnArena3.getColor().a = 1f;
			}
		}
	}

	@Override
	public void dispose() {
        stage.dispose();
        // stageFade belongs to the base Screen and is disposed together with this screen's stage.
        stageFade.dispose();
	}

}
