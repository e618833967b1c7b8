/*
 * Copies the sound checkbox state into Config.playSounds and saves it as the SOUND setting on
 * every click.
 */
package ar.com.zenvidor.game.settings;


import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 class SoundClickListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The listener actor is the checkbox this listener was added to, even when the click lands
		// on its child label.
		CheckBox chk = (CheckBox)event.getListenerActor();
		Config.playSounds = chk.isChecked();
		Config.setBooleanSetting(Config.enumBooleanSettings.SOUND, chk.isChecked());
		super.clicked(event, x, y);
	}
}
