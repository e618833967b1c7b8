/*
 * Starts the game on desktop through LWJGL, using a MainClass with an activity handler whose every
 * method does nothing.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.dallevel.framework.IActivityHandler;

public class MainClassDesktop {
    public static void main (String[] args)
    {
        
	// ".colZombie" becomes preferencesFileName, which Config.LoadConfig receives when preferences
	// are first needed.
	MainClass mc = new MainClass(".colZombie", new IActivityHandler() {
		@Override 
		public void onMoreGamesClick() {
		}

		@Override
		public void onRateClick() {
		}

		@Override
		public void hideBanner() {
			// Desktop, no necesario
		}

		@Override
		public void showBribe() {
			// Desktop, no necesario
		}

		@Override
		public void showToast(String text) {
			// Desktop, no necesario
		}

		@Override
		public void vibrate(long millis) {
			// Desktop, no necesario
		}

		@Override
		public void onExit() {
		}

		@Override
		public void showInterChar() {
		}

		@Override
		public void showBanner(boolean show) {			
		} 
	});
	
	
        // The window size comes from Config and the last argument turns off OpenGL ES 2.0.
        new LwjglApplication(mc, "Hello World", Config.screenWidth, Config.screenHeight, false);
        
    }

}
