/*
 * Builds the system settings tab: a title image and label, and checkboxes for sound, music and
 * vibration, each wired to its own listener that writes Config. Each caption label is added as a
 * child of its checkbox, so its position is relative to that box. update() loads the saved values
 * back into the boxes and detaches the shared player actor that TabStatus shows.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dallevel.framework.sekeletalAnimator.Image;

public class TabSystem extends Group implements ITab{
	WindowSettings w;
	
	
	public CheckBox chkSound, chkMusic, chkVibrate;
	
	public TabSystem(WindowSettings w) {
		this.w = w;
			
		
		Image imgTittle = new Image("", MainClass.instance.assets.hashImgs.get("apparelTittle"));
		imgTittle.setX(160);
		imgTittle.setY(253);
		addActor(imgTittle);
		
		Label lblTittle = new Label("System sett.",MainClass.instance.assets.lblStyleFuente16Green);	
		lblTittle.setX(235);
		lblTittle.setY(262);
	
		addActor(lblTittle);
		
		chkSound = new CheckBox("",MainClass.instance.assets.chkStyle);
		chkSound.setX(220);
		chkSound.setY(180);
		chkSound.addListener(new SoundClickListener());
		addActor(chkSound);
		Label lblSound = new Label("Sound",MainClass.instance.assets.lblStyleFuente16Black);	
		lblSound.setX(60);
		lblSound.setY(20);
		chkSound.addActor(lblSound);
		
		chkMusic = new CheckBox("",MainClass.instance.assets.chkStyle);
		// Music and vibration reuse the sound box's x and stack below it at y 110 and 40.
		chkMusic.setX(chkSound.getX());
		chkMusic.setY(110);
		chkMusic.addListener(new MusicClickListener());
		addActor(chkMusic);
		Label lblMusic = new Label("Music",MainClass.instance.assets.lblStyleFuente16Black);	
		lblMusic.setX(60);
		lblMusic.setY(20);
		chkMusic.addActor(lblMusic);
		
		chkVibrate = new CheckBox("",MainClass.instance.assets.chkStyle);
		chkVibrate.setX(chkSound.getX());
		chkVibrate.setY(40);
		chkVibrate.addListener(new VibrateClickListener());
		addActor(chkVibrate);
		Label lblVibrate = new Label("Vibration",MainClass.instance.assets.lblStyleFuente16Black);	
		lblVibrate.setX(42);
		lblVibrate.setY(20);
		chkVibrate.addActor(lblVibrate);
		
	}
	
	
	@Override
	public void update() {
		// Removing the player keeps it off this tab; TabStatus.update() adds it back.
		if (w.player.getParent() != null)
			w.player.getParent().removeActor(w.player);
		
		// setChecked is not a click, so these calls leave Config.playSounds, playMusic and vibrate
		// as they are.
		chkSound.setChecked(Config.getBooleanSetting(Config.enumBooleanSettings.SOUND));
		chkMusic.setChecked(Config.getBooleanSetting(Config.enumBooleanSettings.MUSIC));
		chkVibrate.setChecked(Config.getBooleanSetting(Config.enumBooleanSettings.VIBRATE));		
	}


	
}
