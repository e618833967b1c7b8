/*
 * Base class for the game's screens, holding the game reference, optional window settings and a
 * full-screen fade stage of two images whose root alpha starts at 0. Subclasses draw their own
 * content in render and then call act, which advances the current fade and draws the fade stage on
 * top. FadeTo replaces any running fade with a two-second fade of that stage's root alpha, with an
 * optional completion listener.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.WindowSettings;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dallevel.framework.sekeletalAnimator.animations.FadeTo;
import com.dallevel.framework.sekeletalAnimator.animations.OnActionCompleted;

public abstract class Screen implements InputProcessor {
	
	public MainClass game;
	public WindowSettings windowSettings;
	
	public Stage stageFade;
	public Image imgBack;
	
	public Screen(MainClass game) {
		this(game, true);
	}
	
	public Screen(MainClass game, boolean initWindowSettings) {
		this.game = game;
		if (initWindowSettings)
			windowSettings = new WindowSettings(this);
		
		stageFade = new Stage(Config.screenWidth, Config.screenHeight, true);
		// Without loaded assets the fade stage stays empty.
		if (game.assets != null) {
			Image imgBack = new Image(game.assets.hashImgs.get(enumImgs.fadeWhite1.toString()));
			stageFade.addActor(imgBack);
			Image imgBack2 = new Image(game.assets.hashImgs.get(enumImgs.fadeWhite2.toString()));
			imgBack2.setX(512f);
			stageFade.addActor(imgBack2);
			stageFade.getRoot().getColor().a = 0;
		}
	}
	
	public abstract void reset();

	public abstract void render();
	
	public void act(float delta) {
		if (fadeTo != null) {
			// Once the fade is done, its completion listener is called again on every later frame
			// until another fade replaces it.
			if (fadeTo.isDone())
				fadeTo.callActionCompletedListener();
			else
				fadeTo.act(delta);
		}

		stageFade.act(delta);
		stageFade.draw();
	}
	
	public FadeTo fadeTo;
	public void FadeTo(float alpha, OnActionCompleted occ) {
		if (fadeTo != null)
			fadeTo.finish();
		fadeTo = FadeTo.$(alpha, 2f);
		fadeTo.setTarget(stageFade.getRoot());
		fadeTo.setCompletionListener(occ);
		
		
	}
	
}
