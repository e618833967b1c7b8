/*
 * Builds a settings tab that lists combo boxes in one scrolling table: first the player's own
 * combos, then the combos of six weapons taken from the shared apparel list. Each box goes both
 * into the table and into lstCombosBox, so update can refresh all of them. update also takes the
 * player actor held by WindowSettings and places it in this tab. TabEquip does the same with that
 * actor, so whichever tab last ran update shows it.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.characters.Combo;
import ar.com.zenvidor.engine.weapons.BaseWeapon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.sekeletalAnimator.Image;

public class TabCombos extends Group implements ITab {

	WindowSettings w;
	Table tbl;
	/**
	 * Every CombosBox created, in the order the rows were added, so update can refresh them all.
	 */
	public Array lstCombosBox;
	/**
	 * Loop counter and bound shared by the constructor loop, ShowCombosOfWeapons and update; each
	 * loop resets them before use.
	 */
	int i;
	int max;
	Image img;
	
	public TabCombos(final WindowSettings w){
		this.w = w;
		
		Image img = new Image("",MainClass.instance.assets.hashImgs.get("apparelBox"));
		img.setX(-5);
		img.setY(-5);
		addActor(img);
		
		img = new Image("",MainClass.instance.assets.hashImgs.get("apparelTittle"));
		img.setX(374);
		img.setY(253);
		addActor(img);
		
		lstCombosBox  = new Array();
		
		tbl = new Table();
		// Zero spacing stacks the boxes with no gaps between rows.
		tbl.defaults().space(0, 0, 0, 0);
		
		//combos del player
		max = w.player.lstCombos.size;
		Label label =  new Label("Combos",MainClass.instance.assets.lblStyleFuente16White);
		tbl.row();
		tbl.add(label);
		
		// Player combos pass null where weapon combos pass their weapon.
		for(i = 0; i < max ; ++i){
			tbl.row();
			
			CombosBox box = new CombosBox((Combo)w.player.lstCombos.get(i), null, null);
			lstCombosBox.add(box);
			
			tbl.add(box);
		}

		
		//combos de las armas
		 label =  new Label("\nWeapon Combos",MainClass.instance.assets.lblStyleFuente16White);
		tbl.row();
		tbl.add(label);
		
		BaseWeapon b;

		// The order of these calls sets the order of the weapon sections under the label.
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.STAFF_RED);
		ShowCombosOfWeapons(b);
		
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.STAFF_BLUE);
		ShowCombosOfWeapons(b);
		
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.SWORD_WHITE);
		ShowCombosOfWeapons(b);
		
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.SWORD_BLACK);
		ShowCombosOfWeapons(b);
		
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.LANCE);
		ShowCombosOfWeapons(b);
		b = (BaseWeapon)MainClass.instance.assets.apparel.lstApparels.get(Apparels.AXE);
		ShowCombosOfWeapons(b);
		
		// A fixed 352 by 275 viewport sits inside the background image; the table scrolls inside
		// it when it is taller.
		ScrollPane panne = new ScrollPane(tbl);
		panne.setWidth(352);
		panne.setHeight(275);
		panne.setX(11);
		panne.setY(15);
		
		addActor(panne);
	}
	
	/**
	 * Appends one row per combo of b and overwrites the shared i and max. A weapon with an empty
	 * combo list adds no rows.
	 */
	private void ShowCombosOfWeapons(BaseWeapon b){
		max = b.lstCombos.size;
		for( i = 0; i < max; ++i){
			tbl.row();
			CombosBox box = new CombosBox((Combo)b.lstCombos.get(i), null,b);
			lstCombosBox.add(box);
			tbl.add(box);
		}
	}

	/**
	 * Resets the shared player actor, detaches it from its current group, places it at (430, 50)
	 * here, then refreshes every combo box.
	 */
	@Override
	public void update() {
		//player
		w.player.reset();
		if(w.player.getParent()!= null)
			w.player.getParent().removeActor(w.player);
		w.player.setX(430);
		w.player.setY(50);
		addActor(w.player);
		
		//cajas
		for( i = 0; i < lstCombosBox.size; ++i){
			((CombosBox)lstCombosBox.get(i)).update();
		}
	}
}
