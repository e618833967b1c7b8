/*
 * Shows the character status tab and keeps it in step with GameInfo.instance. The constructor lays
 * out backgrounds, labels for combat stats, gold, level, allocated and unspent points, four add
 * buttons sharing one style and one ButtonClickListener, and bars for life, stamina, magic and
 * experience. update() copies current GameInfo values into those labels and bars and moves the
 * WindowSettings player actor into this group. checkBtnClick spends one unspent point on a stat
 * and then calls update(). Label texts given in the constructor show only until update() first
 * runs.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Bar;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dallevel.framework.sekeletalAnimator.Image;

public class TabStatus extends Group implements ITab {
	/**
	 * Owning window; its player actor is also detached by TabSystem.update(), so it sits in this
	 * group only after this tab's update().
	 */
	WindowSettings w;
	
	Label lblAtt, lblMag, lblSpeed, lblDef, lblDefMag, lblGold, lblStrPoints, lblDexPoints, lblDefPoints, lblMagPoints, lblPoints, lblLevel;
	Bar barLife, barStamina, barMagic, barLevel;
	
	// Button names must match these constants; the click listener resolves them by name
	enum enumBtnAction {
		addStr, addDex, addDef, addMag
	}
	
	public TabStatus(WindowSettings w) {
		this.w = w;
		
		Image imgBack = new Image("", MainClass.instance.assets.hashImgs.get("statusBack1"));
		addActor(imgBack);
		
		imgBack = new Image("", MainClass.instance.assets.hashImgs.get("statusBack2"));
		// The second background sits at x 512, to the right of the first, which keeps x 0.
		imgBack.setX(512);
		addActor(imgBack);
		LabelStyle lblStyle = MainClass.instance.assets.lblStyleFuente16Green;
		
		//Derecha
		lblAtt = new Label("1254", lblStyle);
		lblAtt.setX(420);
		lblAtt.setY(265);
		addActor(lblAtt);
		
		lblMag = new Label("1254",lblStyle);
		lblMag.setX(420);
		lblMag.setY(244);
		addActor(lblMag);
		
		lblSpeed = new Label("1254",lblStyle);
		lblSpeed.setX(420);
		lblSpeed.setY(222);
		addActor(lblSpeed);
		
		lblDef = new Label("1254",lblStyle);
		lblDef.setX(564);
		lblDef.setY(265);
		addActor(lblDef);
		
		lblDefMag = new Label("1254",lblStyle);
		lblDefMag.setX(564);
		lblDefMag.setY(244);
		addActor(lblDefMag);
		
		//Izq
		lblGold = new Label("15444",lblStyle);
		// Gold sits at the bottom left; the four allocated-point labels below form a row at y 88,
		// each above its add button.
		lblGold.setX(146);
		lblGold.setY(20);
		addActor(lblGold);
		
		
		lblStrPoints = new Label("15",lblStyle);
		lblStrPoints.setX(376);
		lblStrPoints.setY(88);
		addActor(lblStrPoints);
		
		lblDexPoints = new Label("16",lblStyle);
		lblDexPoints.setX(443);
		lblDexPoints.setY(88);
		addActor(lblDexPoints);
		
		lblDefPoints = new Label("17",lblStyle);
		lblDefPoints.setX(500);
		lblDefPoints.setY(88);
		addActor(lblDefPoints);
		
		lblMagPoints = new Label("18",lblStyle);
		lblMagPoints.setX(564);
		lblMagPoints.setY(88);
		addActor(lblMagPoints);
		
		lblPoints = new Label("5",lblStyle);
		lblPoints.setX(532);
		lblPoints.setY(27);
		addActor(lblPoints);
		
		lblLevel = new Label("5",lblStyle);
		lblLevel.setX(253);
		lblLevel.setY(263);
		addActor(lblLevel);
		
		
		//Botones
		ImageButtonStyle styleBtnAdd = new ImageButtonStyle();
		// The four buttons share this style and one listener, which tells them apart only by each
		// button's name.
		styleBtnAdd.imageUp = new SpriteDrawable(MainClass.instance.assets.hashImgs.get("btnAdd"));
		styleBtnAdd.imageDown = new SpriteDrawable(MainClass.instance.assets.hashImgs.get("btnAddPressed"));
		ButtonClickListener btnClickListener = new ButtonClickListener(this);
		
		
		ImageButton btnAdd = new ImageButton(styleBtnAdd);
		btnAdd.setName(enumBtnAction.addStr.name());
		// Button x values follow the point labels above them: 370, 434, 494, 556 against 376, 443,
		// 500, 564.
		btnAdd.setX(370);
		btnAdd.setY(55);
		btnAdd.addListener(btnClickListener);
		addActor(btnAdd);
		
		btnAdd = new ImageButton(styleBtnAdd);
		btnAdd.setName(enumBtnAction.addDex.name());
		btnAdd.setX(434);
		btnAdd.setY(55);
		btnAdd.addListener(btnClickListener);
		addActor(btnAdd);
		
		btnAdd = new ImageButton(styleBtnAdd);
		btnAdd.setName(enumBtnAction.addDef.name());
		btnAdd.setX(494);
		btnAdd.setY(55);
		btnAdd.addListener(btnClickListener);
		addActor(btnAdd);
		
		btnAdd = new ImageButton(styleBtnAdd);
		btnAdd.setName(enumBtnAction.addMag.name());
		btnAdd.setX(556);
		btnAdd.setY(55);
		btnAdd.addListener(btnClickListener);
		addActor(btnAdd);
		
		
		///Barras
		barLife = new Bar( MainClass.instance.assets.hashImgs.get("barRed"), 100, 100, true);
		// The four bars stack at x 190 from y 177 down to 74; update() sets their values from
		// GameInfo.
		barLife.setX(190);
		barLife.setY(177);
		addActor(barLife);
		
		barStamina = new Bar( MainClass.instance.assets.hashImgs.get("barGreen"), 100, 100, true);
		barStamina.setX(190);
		barStamina.setY(142);
		addActor(barStamina);
		
		barMagic = new Bar( MainClass.instance.assets.hashImgs.get("barBlue"), 100, 100, true);
		barMagic.setX(190);
		barMagic.setY(108);
		addActor(barMagic);
		
		barLevel = new Bar( MainClass.instance.assets.hashImgs.get("barWhite"), 100, 100, true);
		barLevel.setX(190);
		barLevel.setY(74);
		addActor(barLevel);
	}

	/**
	 * Called by ButtonClickListener with the action of the button that was clicked.
	 */
	protected void checkBtnClick(enumBtnAction name) {
		// This lists every enumBtnAction constant, so only the points check below decides whether
		// a click has an effect.
		if (name == enumBtnAction.addStr || name == enumBtnAction.addDex || name == enumBtnAction.addDef || name == enumBtnAction.addMag) {
			// With pointsLeft at 0 or below, the click is ignored and nothing is redrawn; with
			// pointsLeft 1, addDex leaves 0 points, adds one dexPoint and refreshes, and the next
			// add click does nothing.
			if (GameInfo.instance.pointsLeft > 0){
				GameInfo.instance.pointsLeft--;
				
				switch (name) {
				case addStr:
					GameInfo.instance.info.strPoints++;	
					break;
				case addDex:
					GameInfo.instance.info.dexPoints++;	
					break;
				case addDef:
					GameInfo.instance.info.defPoints++;
					break;
				case addMag:
					GameInfo.instance.info.magPoints++;
					break;
				}
				
				// Refresh so the spent point and the raised counter show at once.
				update();
			}
		}
		
	}

	@Override
	public void update() {
		w.player.reset();
		// The player is reset and re-parented on every refresh, including after each spent point:
		// it is detached from whatever group holds it, this one included, then added here at (7,
		// 76).
		if (w.player.getParent() != null)
			w.player.getParent().removeActor(w.player);
		
		w.player.setX(7);
		w.player.setY(76);
		addActor(w.player);
		
		// All values are read fresh from the GameInfo singleton and shown unformatted via
		// String.valueOf.
		lblGold.setText(String.valueOf(GameInfo.instance.gold));
		lblPoints.setText(String.valueOf(GameInfo.instance.pointsLeft));
		
		lblAtt.setText(String.valueOf(GameInfo.instance.info.attack));
		lblMag.setText(String.valueOf(GameInfo.instance.info.magic));
		lblSpeed.setText(String.valueOf(GameInfo.instance.info.speed));
		lblDef.setText(String.valueOf(GameInfo.instance.info.deffense));
		lblDefMag.setText(String.valueOf(GameInfo.instance.info.deffenseMagic));
		
		lblStrPoints.setText(String.valueOf(GameInfo.instance.info.strPoints));
		lblDexPoints.setText(String.valueOf(GameInfo.instance.info.dexPoints));
		lblDefPoints.setText(String.valueOf(GameInfo.instance.info.defPoints));
		lblMagPoints.setText(String.valueOf(GameInfo.instance.info.magPoints));
		
		lblLevel.setText(String.valueOf(GameInfo.instance.info.playerLevel));
		
		//Barras
		barLife.setMaxAndActual(GameInfo.instance.info.maxHealth, GameInfo.instance.info.healthLeft);
		
		// Life, stamina and magic bars each take a maximum, then a current value.
		barStamina.setMaxAndActual(GameInfo.instance.info.maxStamina, GameInfo.instance.info.staminaLeft);

		barMagic.setMaxAndActual(GameInfo.instance.info.maxMagic, GameInfo.instance.info.magicLeft);
				
		// The experience bar also receives the base threshold, followed by the threshold for the
		// next level and the current experience.
		barLevel.setMinMaxAndActual(GameInfo.instance.info.expPointsToLevelUpBase, GameInfo.instance.info.expPointsToLevelUp, GameInfo.instance.info.expPoints);		
	}
}
