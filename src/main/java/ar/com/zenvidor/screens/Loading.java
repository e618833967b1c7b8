/*
 * Loading screen shown while the asset manager loads, with an image built from two logo sprites
 * and a text label on its own stage. Each render advances the manager. On the first frame where
 * progress reaches 1, it finishes the game's resource setup and moves to the next screen. The
 * textures and font it creates itself are freed in dispose.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Loading extends Screen implements Disposable, Observer {

	public Stage stage;
	public BitmapFont fuente;
	public LabelStyle lblStyle;
	public Label lbl;
	public boolean loaded;
	Sprite sprLoopAnimation[];
	
	public Loading(final MainClass mc) {
		// false skips creating WindowSettings; the Screen constructor adds its fade images only if
		// game.assets is already set.
		super(mc, false);
		stage = new Stage(Config.screenWidth, Config.screenHeight, true);
		stage.getRoot().setWidth(Config.screenWidth);
		stage.getRoot().setHeight(Config.screenHeight);
		// These textures are read straight from internal files rather than through Assets.manager,
		// and dispose frees them here.
		sprLoopAnimation = new Sprite[] { new Sprite(new Texture(Gdx.files.internal("data/logo1.jpg"))),
				 					  new Sprite(new Texture(Gdx.files.internal("data/logo2.jpg"))) };
		MultiImage img = new MultiImage(sprLoopAnimation);
		stage.addActor(img);

		fuente = new BitmapFont(Gdx.files.internal(Assets.PathFnt16), false);
		lblStyle = new LabelStyle(fuente, Color.BLACK);
		lbl = new Label(Assets.loadingWhat, lblStyle);
		lbl.setX(350);
		lbl.setY(50);
		stage.addActor(lbl);
		loaded = false;
	}
	
	public boolean touchDown(int x, int y, int pointer, int btn) {
		return stage.touchDown(x, y, pointer, btn);
	}

	public boolean touchUp(int x, int y, int pointer, int btn) {
		return stage.touchUp(x, y, pointer, btn);
	}
	
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// update() has to be called every frame for loading to move forward; getProgress() reaches
		// 1 once every queued asset is loaded.
		Assets.manager.update();
		if (Assets.manager.getProgress() >= 1f && !loaded) {
			// loaded is set first so this handover runs only once, even though progress stays at 1
			// on later frames.
			loaded = true;
			game.assets.setResources();
			game.AfterAssetsLoaded();
			game.NextScreen();
		}

		float delta = Gdx.graphics.getDeltaTime();
		stage.act(delta);
		// There is no super.act call here, so no fade overlay is drawn on this screen.
		stage.draw();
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

	public void dispose() {
		fuente.dispose();
		stage.dispose();
		stageFade.dispose();
		for (Sprite spr : sprLoopAnimation)
			spr.getTexture().dispose();
	}

	public void update(Observable observable, Object data) {
		
	}

	@Override
	public void reset() {
		
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

}
