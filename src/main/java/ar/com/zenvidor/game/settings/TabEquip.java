/*
 * Equipment shop tab: six icon buttons switch one scroll pane between six prebuilt tables of
 * ApparelBox rows, one table per body part listed in hashToBuy. Every box shares the clickEquip
 * and clickBuy listeners. These find the box from the clicked actor and call equip or buy, which
 * change gold, purchase flags and equipped slots in GameInfo. update moves the shared player
 * preview into this tab and refreshes every box and the gold label. The constructor must fill
 * hashToBuy, the listeners and boxes before calling createTable, since createTable reads all
 * three.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.characters.BodyParts;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.dallevel.framework.sekeletalAnimator.Image;

public class TabEquip extends Group implements ITab {

	/**
	 * Scratch reference to the list that createTable is currently reading.
	 */
	Array arrTemp;
	WindowSettings w;
	ScrollPane scroll;
	Label lblGold;
	
	/**
	 * Maps each BodyParts value to an Array of Apparels in display order; the six keys match the
	 * six tables built below.
	 */
	ObjectMap hashToBuy;
	
	/**
	 * One listener instance per action, shared by all boxes in all tables.
	 */
	ClickListener clickEquip;
	ClickListener clickBuy;
	
	/**
	 * Shared loop counter and bound, reset by createTable and by update before each loop.
	 */
	int i;
	int max;
	/**
	 * Holds the boxes of all six tables, so update also refreshes the tables not currently shown.
	 */
	public Array boxes;
	
	Table tblHelmet;
	Table tblBody;
	Table tblArms;
	Table tblLegs;
	Table tblWeapons; 
	Table tblShields;
	
	public TabEquip(final WindowSettings w){
		this.w = w;
		Image img = new Image("",MainClass.instance.assets.hashImgs.get("apparelBox"));
		img.setX(-5);
		img.setY(-5);
		addActor(img);
		
		img = new Image("",MainClass.instance.assets.hashImgs.get("apparelGold"));
		img.setX(370);
		img.setY(-20);
		addActor(img);
		
		// Stays empty until update or buy sets it to the current gold.
		lblGold = new Label("", MainClass.instance.assets.lblStyleFuente16Green);
		lblGold.setX(525);
		lblGold.setY(13);
		addActor(lblGold);
		
		img = new Image("",MainClass.instance.assets.hashImgs.get("apparelTittle"));
		img.setX(374);
		img.setY(253);
		addActor(img);
		
		// Each icon button swaps the table in the scroll pane through showApparel.
		ImageButton btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconHelmet.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.head);
				super.clicked(event, x, y);
			}
		});
		btn.setX(565);
		btn.setY(190);
		addActor(btn);
		
		btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconBody.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.body);
				super.clicked(event, x, y);
			}
		});
		btn.setX(565);
		btn.setY(135);
		addActor(btn);
		
		btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconArms.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.arms);
				super.clicked(event, x, y);
			}
		});
		btn.setX(565);
		btn.setY(80);
		addActor(btn);
		
		btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconLegs.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.legs);
				super.clicked(event, x, y);
			}
		});
		btn.setX(565);
		btn.setY(25);
		addActor(btn);
		
		// The backHand list holds the two staffs as well as the shields.
		btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconShield.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.backHand);
				super.clicked(event, x, y);
			}
		});
		btn.setX(505);
		btn.setY(25);
		addActor(btn);
		
		btn = new ImageButton(new SpriteDrawable( MainClass.instance.assets.hashImgs.get(Assets.enumImgs.iconWeapons.toString()) ));
		btn.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				showApparel(BodyParts.frontHand);
			}
		});
		btn.setX(445);
		btn.setY(25);
		addActor(btn);
		
		hashToBuy = new ObjectMap();
		Array aux1 = new Array();
		aux1.add(Apparels.HELMET_RUSTIC);
		aux1.add(Apparels.HELMET_GREEN);
		aux1.add(Apparels.HELMET_GREY);
		aux1.add(Apparels.HELMET_WHITE);
		aux1.add(Apparels.HELMET_BLACK);
		hashToBuy.put(BodyParts.head, aux1);
		
		
		Array aux2 = new Array();
		aux2.add(Apparels.BODY_RUSTIC);
		aux2.add(Apparels.BODY_GREEN);
		aux2.add(Apparels.BODY_GREY);
		aux2.add(Apparels.BODY_WHITE);
		aux2.add(Apparels.BODY_BLACK);
		hashToBuy.put(BodyParts.body, aux2);
		
		
		Array aux3 = new Array();
		aux3.add(Apparels.ARMS_RUSTIC);
		aux3.add(Apparels.ARMS_GREEN);
		aux3.add(Apparels.ARMS_GREY);
		aux3.add(Apparels.ARMS_WHITE);
		aux3.add(Apparels.ARMS_BLACK);
		hashToBuy.put(BodyParts.arms, aux3);
		
		
		Array aux4 = new Array();
		aux4.add(Apparels.LEGS_RUSTIC);
		aux4.add(Apparels.LEGS_GREEN);
		aux4.add(Apparels.LEGS_GREY);
		aux4.add(Apparels.LEGS_WHITE);
		aux4.add(Apparels.LEGS_BLACK);
		hashToBuy.put(BodyParts.legs, aux4);
		
		// Staffs are not in this list; they appear under backHand.
		Array aux5 = new Array();
		aux5.add(Apparels.SWORD_RUSTIC);
		aux5.add(Apparels.SWORD_WHITE);
		aux5.add(Apparels.SWORD_BLACK);
		aux5.add(Apparels.LANCE);
		aux5.add(Apparels.AXE);
		hashToBuy.put(BodyParts.frontHand, aux5);
		
		Array aux6 = new Array();
		aux6.add(Apparels.STAFF_BLUE);
		aux6.add(Apparels.STAFF_RED);
		aux6.add(Apparels.SHIELD_RUSTIC);
		aux6.add(Apparels.SHIELD_GREEN);
		aux6.add(Apparels.SHIELD_GREY);
		aux6.add(Apparels.SHIELD_WHITE);
		aux6.add(Apparels.SHIELD_BLACK);
		hashToBuy.put(BodyParts.backHand, aux6);

		// The clicked actor is expected to sit two levels below its ApparelBox; the cast throws
		// ClassCastException if the grandparent is anything else.
		clickEquip = new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				equip((ApparelBox)event.getTarget().getParent().getParent());
			}
		};
		clickBuy = new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				buy((ApparelBox)event.getTarget().getParent().getParent());
			}
		};
		
		
		// Created before createTable, which appends every new box here.
		boxes = new Array();
		tblHelmet = createTable(BodyParts.head);
		tblBody = createTable(BodyParts.body);
		tblArms = createTable(BodyParts.arms);
		tblLegs = createTable(BodyParts.legs);
		tblWeapons = createTable(BodyParts.frontHand);
		tblShields = createTable(BodyParts.backHand);
		
		// The helmet table is shown first.
		scroll = new ScrollPane(tblHelmet);
		scroll.setWidth(352);
		scroll.setHeight(275);
		scroll.setX(11);
		scroll.setY(15);
		
		addActor(scroll);
	}

	/**
	 * Checks price against gold first, then levelToUse against playerLevel. Example: price 100,
	 * gold 150 and a high enough level leave gold 50, set isBuyed, update the label and redraw the
	 * box. Price equal to gold is allowed and leaves 0. Either failure only shows a toast and
	 * changes nothing.
	 */
	protected void buy(ApparelBox targetBox) {
		if(targetBox.baseApparel.price <= GameInfo.instance.gold){
			if(targetBox.baseApparel.levelToUse <= GameInfo.instance.info.playerLevel){
				targetBox.baseApparel.isBuyed = true;
				GameInfo.instance.gold -= targetBox.baseApparel.price;
				lblGold.setText(String.valueOf(GameInfo.instance.gold));
				targetBox.update();
				
			} else {
				MainClass.instance.activityHandler.showToast("Level up to buy this item");
			}
			
		} else { 
			MainClass.instance.activityHandler.showToast("You don't have enough money");
		}
	}

	/**
	 * The slot is chosen from baseApparel.bodyPart, not from the table the box sits in.
	 * equipAllApparel then reapplies the slots to the preview player.
	 */
	protected void equip(ApparelBox targetBox) {
		switch(targetBox.baseApparel.bodyPart){
		case head: 
			GameInfo.instance.helmet = targetBox.apparel;
			break;
		case body: 
			GameInfo.instance.body = targetBox.apparel;
			break;
		case legs: 
			GameInfo.instance.legs = targetBox.apparel;
			break;
		case arms: 
			GameInfo.instance.arms = targetBox.apparel;
			break;
		case backHand: 
			GameInfo.instance.handBack = targetBox.apparel;
			break;
		case frontHand: 
			GameInfo.instance.handFront= targetBox.apparel;
			break;
		}
		
		w.player.equipAllApparel();
	}

	/**
	 * Builds one row per Apparels value in the part's list, wiring the shared listeners into each
	 * box.
	 */
	private Table createTable(BodyParts part){
		Table table = new Table();
		table.defaults().space(0, 0, 0, 0);
		
		arrTemp = (Array)hashToBuy.get(part);
		max = arrTemp.size;
		for(i = 0; i < max; ++i){
			table.row();
			ApparelBox box = new ApparelBox((Apparels)arrTemp.get(i), clickEquip, clickBuy);
			boxes.add(box);
			table.add(box);
		}
		
		return table;
	}

	protected void showApparel(BodyParts part) {
		switch (part){
		case head:
			scroll.setWidget(tblHelmet);
			break;
		case body:
			scroll.setWidget(tblBody);
			break;
		case legs:
			scroll.setWidget(tblLegs);
			break;
		case arms:
			scroll.setWidget(tblArms);
			break;
		case frontHand:
			scroll.setWidget(tblWeapons);
			break;
		case backHand:
			scroll.setWidget(tblShields);
			break;
		}
		
		// Scrolls the newly shown list back to the top, so it does not open at the previous list's
		// offset.
		scroll.setScrollY(0);
	}

	@Override
	public void update() {
		// Resets the shared player actor, detaches it from its current group and places it at
		// (380, 60) in this tab.
		w.player.reset();
		if(w.player.getParent()!= null)
			w.player.getParent().removeActor(w.player);
		w.player.setX(380);
		w.player.setY(60);
		addActor(w.player);
		
		//cajas
		for( i = 0; i < boxes.size; ++i){
			((ApparelBox)boxes.get(i)).update();
		}
		// Refreshes the gold, which other code may have changed since this tab was last shown.
		lblGold.setText(String.valueOf(GameInfo.instance.gold));
	}
}
