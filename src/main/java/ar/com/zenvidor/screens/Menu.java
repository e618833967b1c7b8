/*
 * Title screen that plays an intro as a state machine driven by render. Fades of the overlay
 * alternate with scenes of a warrior, enemies, rays and dying enemies, and the intro ends on the
 * logo with a blinking tap label. The scene images live on stage, while the caption and rays sit
 * on the fade stage above its images, so they show only while that overlay is visible. reset must
 * run before the first render because it sets actualAction and starts the first fade. Any touch
 * leaves for the next screen.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.sekeletalAnimator.Image;

public class Menu extends Screen implements Disposable {

	public Stage stage;
	
	/**
	 * Intro states in the order render walks through them; most steps wait for the current
	 * two-second fade to finish.
	 */
	public static enum actions {
		init, showNewWarriorImg, showToFightText, showToFightImg, showMightyText, showMightyImg, showLogoFade, showLogo
	};
	public actions actualAction;
	
	//Images
	public Image imgWarrior;
	public Image imgEnemies1;
	public Image imgEnemies2;
	public Image imgEnemiesDie1;
	public Image imgEnemiesDie2;
	public Image imgLogo;
	public Label lblTapToPlay;
	
	//Text
	public Label lbl;
	
	public Animation[] animationsRays;
	public Image[] imgRays;
	
	Image img;

	/**
	 * acum times the ray animation, acumFps adds up frame time spent below 30 fps, and acumToBlink
	 * times the blinking of the tap label.
	 */
	float acum = 0;
	float acumFps = 0;
	float acumToBlink = 0;
	float delta;
	
	boolean init;
	
	public Menu(final MainClass mc) {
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

		//Warrior
		imgWarrior = new Image("", game.assets.hashImgs.get(enumImgs.character.toString()));
		imgWarrior.setX(70f);
		imgWarrior.setY(50f);
		stage.addActor(imgWarrior);
		
		//Enemies
		imgEnemies1 = new Image("", game.assets.hashImgs.get(enumImgs.enemies1.toString()));
		imgEnemies1.setX(250f);
		imgEnemies1.setY(50f);
		stage.addActor(imgEnemies1);
		
		imgEnemies2 = new Image("", game.assets.hashImgs.get(enumImgs.enemies2.toString()));
		imgEnemies2.setX(500f);
		imgEnemies2.setY(50f);
		stage.addActor(imgEnemies2);
		
		imgEnemiesDie1 = new Image("", game.assets.hashImgs.get(enumImgs.enemies1Die.toString()));
		imgEnemiesDie1.setX(250f);
		imgEnemiesDie1.setY(40f);
		stage.addActor(imgEnemiesDie1);
				
		imgEnemiesDie2 = new Image("", game.assets.hashImgs.get(enumImgs.enemies2Die.toString()));
		imgEnemiesDie2.setX(500f);
		imgEnemiesDie2.setY(30f);
		stage.addActor(imgEnemiesDie2);
		
		//Logo
		imgLogo = new Image("", game.assets.hashImgs.get(enumImgs.logo.toString()));
		// Centres the logo horizontally, then shifts it 20 units left.
		imgLogo.setX(Config.screenWidth / 2 - imgLogo.getWidth() / 2 - 20f);
		imgLogo.setY(100f);
		stage.addActor(imgLogo);

		lblTapToPlay = new Label("Tap to start", game.assets.lblStyleFuente32Black);
		lblTapToPlay.setX(Config.screenWidth / 2 - lblTapToPlay.getWidth() / 2);
		lblTapToPlay.setY(60f);
		stage.addActor(lblTapToPlay);
		
		//Text
		lbl = new Label("A new warrior has come", game.assets.lblStyleFuente32Black);
		lbl.setX(200f);
		lbl.setY(230f);
		// Added to stageFade, so the caption appears and disappears with the overlay.
		stageFade.addActor(lbl);
		
		//Rays
		animationsRays = new Animation[4];
		imgRays = new Image[4];
		for (int i = 0; i < 4; i++) {
			animationsRays[i] = new Animation(0.025f, game.assets.sprRayBlue);
			imgRays[i] = new Image("", game.assets.sprRayBlue[0]);
			imgRays[i].setY(0);
			// Rays are placed 210 apart, at x -130, 80, 290 and 500.
			imgRays[i].setX(i * 210 - 130);
			imgRays[i].setVisible(false);
			stageFade.addActor(imgRays[i]);
		}
		
		

		
		// Music starts when the screen is built and then loops; it is skipped when music is turned
		// off or was not loaded.
		if (Config.playMusic && game.assets.mscMusic != null) {
			game.assets.mscMusic.setLooping(true);
			game.assets.mscMusic.play();		
		}
	}	
	
	public boolean touchDown(int x, int y, int pointer, int btn) {
		// Any touch, at any point of the intro, moves on to the next screen.
		game.NextScreen();
		return stage.touchDown(x, y, pointer, btn);
	}

	public boolean touchUp(int x, int y, int pointer, int btn) {
		return stage.touchUp(x, y, pointer, btn);
	}

	public void render() {
		//Clear screen
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		delta = Gdx.graphics.getDeltaTime();
		// Below 30 fps the intro waits until more than 10 seconds of slow frame time have added
		// up, about 200 frames at 20 fps; at 30 fps or more it runs at once.
		if (Gdx.graphics.getFramesPerSecond() < 30) {
			acumFps += delta;
			if (acumFps > 10)
				init = true;
			else 
				init = false;
		} else 
			init = true;
		
		if (init) {
			switch(actualAction) {
				//Wait for fadeTo (fade in) at screen's start
				case init:
					// This is the only state that checks fadeTo for null; the later states rely on
					// a fade having been started.
					if (fadeTo == null || fadeTo.isDone()) {
						actualAction = actions.showNewWarriorImg;
						imgWarrior.setVisible(true);
						super.FadeTo(0, null);
					}
					break;
				case showNewWarriorImg:
					if (fadeTo.isDone()) {
						actualAction = actions.showToFightText;
						lbl.setText("Bloody creatures...");
						FadeTo(1, null);
					}
					break;
				case showToFightText:
					if (fadeTo.isDone()) {
						actualAction = actions.showToFightImg;
						FadeTo(0, null);
						imgWarrior.setVisible(false);
						imgEnemies1.setVisible(true);
						imgEnemies2.setVisible(true);
					}
					break;
				case showToFightImg:
					if (fadeTo.isDone()) {
						lbl.setText("And so much power...");
						actualAction = actions.showMightyText;
						FadeTo(1, null);
						acum = 0;
					}
					break;
				case showMightyText:
					if (fadeTo.isDone()) {
						acum += delta;
						for (int i = 0; i < 4; i++) {
							imgRays[i].setVisible(true);
							// Every ray plays the same non-looping animation at 0.025 s per frame,
							// so checking the first one tells when all of them are done.
							imgRays[i].region = animationsRays[i].getKeyFrame(acum, false);
						}
						if (animationsRays[0].isAnimationFinished(acum)) {
							actualAction = actions.showMightyImg;
							for (int i = 0; i < 4; i++) {
								imgRays[i].setVisible(false);
							}
						}
					}
					break;
				// Runs for a single frame: it swaps in the dying enemies and starts fading the
				// overlay out without waiting.
				case showMightyImg:
					imgEnemies1.setVisible(false);
					imgEnemies2.setVisible(false);
					imgEnemiesDie1.setVisible(true);
					imgEnemiesDie2.setVisible(true);
					actualAction = actions.showLogoFade;
					FadeTo(0, null);
					break;
				case showLogoFade:
					if (fadeTo.isDone()) {
						FadeTo(1, null);
						lbl.setText("");
						actualAction = actions.showLogo;
					}
					break;
				case showLogo:
					// Each time the current fade completes, this branch starts another fade to 0,
					// so from then on the overlay stays clear; the logo and label are made opaque
					// here.
					if (fadeTo.isDone()) {
						FadeTo(0, null);
						imgEnemiesDie1.setVisible(false);
						imgEnemiesDie2.setVisible(false);
						imgLogo.getColor().a = lblTapToPlay.getColor().a = 1f;
					}
					// Toggles the label every half second; until its alpha is set to 1 above, the
					// toggling cannot be seen.
					acumToBlink += delta;
					if (acumToBlink > 0.5f) {
						acumToBlink = 0;
						lblTapToPlay.setVisible(!lblTapToPlay.isVisible());
					}
												
					break;
			}
		}

		

		stage.act(delta);
		stage.draw();
		// The fade overlay is drawn after the stage, so it covers the scene.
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

	@Override
	public void reset() {
		lblTapToPlay.setVisible(true);
		// Logo and label start transparent, so they appear only in the showLogo state.
		lblTapToPlay.getColor().a = 0;
		imgLogo.getColor().a = 0;
		imgEnemiesDie2.setVisible(false);
		imgWarrior.setVisible(true);
		imgEnemies1.setVisible(false);
		imgEnemies2.setVisible(false);
		imgEnemiesDie1.setVisible(false);
		lbl.setText("A mighty warrior...");
		if (fadeTo != null) fadeTo.finish();
		// Restarting the intro brings the overlay up with the first caption on it.
		FadeTo(1, null);
		acumToBlink = 0;
		acum = 0;
		acumFps = 0;
		actualAction = actions.init;
	}

	public void dispose() {
			stage.dispose();
			stageFade.dispose();
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

}
