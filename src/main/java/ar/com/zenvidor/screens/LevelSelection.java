/*
 * Level selection screen. The constructor puts a two-part background, a title, a scrollable 8 by 7
 * grid of numbered level icons and a Back button on one stage. reset reads the highest level
 * reached in the current tournament, then enables the icons up to it and dims the rest. Touch
 * input goes to the stage and key input is ignored, while render draws the stage and then the fade
 * overlay from Screen. Both listeners get this screen and reach the game through its game field.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.game.LevelIcon;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.sekeletalAnimator.Image;

public class LevelSelection extends Screen implements Disposable{

	public Stage stage;
	//Buttons
	public Button btnArena1;
	public Button btnArena2;
	public Button btnArena3;
	public LevelIcon[] lvls;

	
	Image img;

	float acum = 0;

	public LevelSelection(final MainClass mc) {
		super(mc, false);
		stage = new Stage(Config.screenWidth, Config.screenHeight, true);

		//Fondo
		Image img = new Image("", game.assets.hashImgs.get(enumImgs.mainBack1.toString()));
		//Mitad izquierda
		stage.addActor(img);
		//Mitad derecha
		Image img2 = new Image("", game.assets.hashImgs.get(enumImgs.mainBack2.toString()));
		img2.setX(512f);
		stage.addActor(img2);

		
		Label lbl = new Label("Select level", game.assets.lblStyleFuente32White);
		lbl.setX(300f);
		lbl.setY(420f);
		stage.addActor(lbl);
				
		//Level icons grid, 8 rows of 7
		LevelIconListener levelIconListener = new LevelIconListener(this);
		Table table = new Table();
		// Icons are numbered from 1 with a pre-increment, so level n is stored at index n - 1; the
		// first icon gets level 1 at index 0 and the last gets level 56 at index 55.
		lvls = new LevelIcon[8*7];
		i = 0;
		for (row = 0; row < 8; row++) {
			// row() is called before each group of seven cells, so each group starts a new table
			// row.
			table.row();
		    for (col = 0; col < 7; col++) {
		    	LevelIcon l = new LevelIcon(++i, levelIconListener);
		    	lvls[i - 1] = l;
		    	table.add(l);		        
		    }				
		}		
		ScrollPane sp = new ScrollPane(table);
		sp.setWidth(820);
		sp.setHeight(320);
		sp.setX(5);
		sp.setY(80);
		stage.addActor(sp);
		
		//Voltar
		TextButton backButton = new TextButton("Back", game.assets.txtButtonStyle32);
		backButton.setX(690f);
		backButton.setY(20f);
		backButton.addListener(new BackButtonListener(this));
		stage.addActor(backButton);
	}	
	
	public boolean touchDown(int x, int y, int pointer, int btn) {
		return stage.touchDown(x, y, pointer, btn);
	}

	public boolean touchUp(int x, int y, int pointer, int btn) {
		return stage.touchUp(x, y, pointer, btn);
	}

	public void render() {
		//Clear screen
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();		
		stage.act(delta);
		stage.draw();
		// Called after the stage is drawn, so the fade overlay is drawn on top of it.
		super.act(delta);
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return stage.touchDragged(screenX, screenY, pointer);
	}

	int maxLevelReached;
	public void reset() {		
		// Stays 1 when the current tournament is not 1, 2 or 3, which leaves only the first level
		// open.
		maxLevelReached = 1;
		switch(GameInfo.instance.actualTournament) {
		case 1:
			maxLevelReached = GameInfo.instance.maxLevelTournament1;
			break;
		case 2:
			maxLevelReached = GameInfo.instance.maxLevelTournament2;
			break;
		case 3:
			maxLevelReached= GameInfo.instance.maxLevelTournament3;
			break;
		}
		
		
		//Levels above the reached one are dimmed and not touchable
		i = 0;
		for (row = 0; row < 8; row++) {
		    for (col = 0; col < 7; col++) {
		    	// i counts icons in grid order, so i + 1 is the icon's level; with maxLevelReached
		    	// 3, levels 1 to 3 are enabled at full alpha and levels 4 to 56 are disabled at
		    	// half alpha.
		    	if (i + 1 > maxLevelReached) {
		    		lvls[i].setTouchable(Touchable.disabled);
		    		lvls[i].getColor().a = 0.5f;
		    	} else {
		    		lvls[i].setTouchable(Touchable.enabled);
		    		lvls[i].getColor().a = 1f;
		    	}
		    	i++;
		    }				
		}	
		
	}
	/**
	 * Loop counters shared by the constructor and reset instead of local variables.
	 */
	int i, row, col;
	
	public void dispose() {
		stage.dispose();
		stageFade.dispose();
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

}
