/*
 * Shows one save slot as a selectable checkbox with a label and, when the slot has saved data, a
 * Player preview. reset looks up the slot's saved setting. If it is present, reset loads that slot
 * into GameInfo and shows the preview and the player level; otherwise it shows Empty and removes
 * the preview.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.Player;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class SlotIcon extends Group {
	public boolean exists;
	public CheckBox chk;
	Label lbl;
	public GameInfo.Slots slot;
	Player player;
	public SlotIcon(GameInfo.Slots slot, ClickListener listener) {
		CheckBoxStyle csBox=new CheckBoxStyle(
				new SpriteDrawable(MainClass.instance.assets.hashImgs.get(enumImgs.slot.toString()))
				, new SpriteDrawable(MainClass.instance.assets.hashImgs.get(enumImgs.slotSelected.toString())), MainClass.instance.assets.fuente16White, null);
		chk=new CheckBox("",csBox);
		chk.addListener(listener);
		addActor(chk);
		// The group takes the checkbox's size; the click listener is attached to the checkbox
		// itself.
		setWidth(chk.getWidth());
		setHeight(chk.getHeight());
		
		this.slot=slot;
		lbl=new Label("Empty", MainClass.instance.assets.lblStyleFuente16Black);
		lbl.setX(50);
		lbl.setY(50);
		addActor(lbl);
	}
	public void reset()
	{
		if (Config.getStringSetting(slot.toString())!=null)
		{
			exists=true;
			GameInfo.loadConfig(slot);
			// The preview Player is created once and kept, so later resets reuse it.
			if (player==null)
			{
				player=new Player(null, null);
				player.setX(50);
				player.setY(90);
			}
			player.reset();
			if (player.getParent()==null)
				addActor(player);
			
			// This reads GameInfo.instance after loadConfig, so the label shows whatever that call
			// loaded.
			lbl.setText("Level: "+GameInfo.instance.info.playerLevel);
		}
		else
		{
			exists=false;
			lbl.setText("Empty");
			if (player!=null&&player.getParent()!=null)
				removeActor(player);
		}
	}
}
