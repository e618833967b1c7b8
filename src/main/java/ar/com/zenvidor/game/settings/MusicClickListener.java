/*
 * Applies the music checkbox on each click: it stores the checked state in Config.playMusic, stops
 * the loaded track or restarts it as looping music, and saves the MUSIC setting.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 class MusicClickListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		CheckBox chk = (CheckBox)event.getListenerActor();
		Config.playMusic = chk.isChecked();
		// With no track loaded, only the flag and the saved setting change.
		if (MainClass.instance.assets.mscMusic != null) {
			if (!Config.playMusic)
				MainClass.instance.assets.mscMusic.stop();
			else {
				// Looping is set before every play so the restarted track repeats.
				MainClass.instance.assets.mscMusic.setLooping(true);
				MainClass.instance.assets.mscMusic.play();
			}
		}
		
		Config.setBooleanSetting(Config.enumBooleanSettings.MUSIC, chk.isChecked());
		
		super.clicked(event, x, y);
	}
}
