/*
 * Builds a full-screen settings overlay as a scene2d Stage with four tab panels at one spot, of
 * which only one is visible at a time, chosen through four checkboxes that act as a radio group.
 * The constructor stacks background images, a back button, the tabs and a row of checkboxes, then
 * calls CloseWindow so the window starts hidden. ShowWindow makes the root visible, selects the
 * status tab and sends input to this stage. CloseWindow hides the root and gives input back to the
 * owning screen. When the game screen is active, CloseWindow also re-applies the in-game player's
 * gear and speed, saves, and unpauses the game.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.Player;
import ar.com.zenvidor.screens.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dallevel.framework.sekeletalAnimator.Image;

public class WindowSettings extends Stage implements InputProcessor {
	public Screen scr;
	public TabStatus tabStatus;
	public TabEquip tabEquip;
	public TabCombos tabCombos;
	public TabSystem tabSystem;
	public CheckBox chkStatus,chkEquip,chkCombos,chkSystem,chkTemp;
	
	/**
	 * Guards ShowWindow so that a second call while the window is open does not reset the selected
	 * tab or the input processor.
	 */
	public boolean isShowed;
	public Player player;
	public WindowSettings(Screen scr)
	{
		super(Config.screenWidth, Config.screenHeight, true);
		
		this.scr = scr;
		
		// Agrego el fondo
		this.addActor(new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.mainBack1.toString())));
		Image img = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.mainBack2.toString()));
		// The backgrounds come in two halves: the second image starts at x 512, beside the first.
		img.setX(512);
		this.addActor(img);
		// Agrego el ui de fondo
		img = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.uiBack1.toString()));
		img.setX(72);
		this.addActor(img);
		
		img = new Image("", MainClass.instance.assets.hashImgs.get(enumImgs.uiBack2.toString()));
		img.setX(584);
		this.addActor(img);
		
		ImageButton btnBack = new ImageButton(new SpriteDrawable(MainClass.instance.assets.hashImgs.get(enumImgs.btnBack.toString())), new SpriteDrawable(MainClass.instance.assets.hashImgs.get(enumImgs.btnBackPressed.toString())));
		btnBack.setX(680);
		btnBack.setY(30);
		// Clicking the back button closes the window, which also unpauses the game when the game
		// screen is active.
		btnBack.addListener(new  ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) 
			{
				CloseWindow();
				super.clicked(event, x, y);
			}
		});
		
		this.addActor(btnBack);
		
		// Agrego el player
		player = new Player(null, null);
		
		// Agrego los tabs
		tabStatus = new TabStatus(this);
		// All four tabs share the origin (112, 89) and overlap. Only the status tab starts
		// visible, and it is filled through update() so it has content before the first show.
		tabStatus.setX(112);
		tabStatus.setY(89);
		tabStatus.update();
		this.addActor(tabStatus);
		tabEquip = new TabEquip(this);
		tabEquip.setX(112);
		tabEquip.setY(89);
		tabEquip.setVisible(false);
		this.addActor(tabEquip);
		tabCombos = new TabCombos(this);
		tabCombos.setX(112);
		tabCombos.setY(89);
		tabCombos.setVisible(false);
		this.addActor(tabCombos);
		tabSystem = new TabSystem(this);
		tabSystem.setX(112);
		tabSystem.setY(89);
		tabSystem.setVisible(false);
		this.addActor(tabSystem);
		
		
		
		// One listener is shared by all four checkboxes. getListenerActor returns the checkbox the
		// listener is attached to, not the label child that may have been hit.
		ClickListener clkCK = new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) 
			{
				ValidateChecks((CheckBox)event.getListenerActor());
				super.clicked(event, x, y);
			}
		};
		
		Table mtbl = new Table();
		mtbl.setX(390);
		mtbl.setY(55);
		mtbl.row();
		this.addActor(mtbl);
		
		// Chks
		chkStatus = new CheckBox("", MainClass.instance.assets.chkStyle);
		chkStatus.addListener(clkCK);
		// Starts checked to match the status tab, which is the only tab visible at first.
		chkStatus.setChecked(true);
		mtbl.add(chkStatus);
		Label lbl = new Label("STATUS", MainClass.instance.assets.lblStyleFuente16Black);
		lbl.setX(50);
		lbl.setY(20);
		// The checkbox text is empty, so the caption is a separate Label added as a child at a
		// fixed offset.
		chkStatus.addActor(lbl);
		
		chkEquip = new CheckBox("", MainClass.instance.assets.chkStyle);
		chkEquip.addListener(clkCK);
		mtbl.add(chkEquip);
		lbl = new Label("EQUIP", MainClass.instance.assets.lblStyleFuente16Black);
		lbl.setX(60);
		lbl.setY(20);
		chkEquip.addActor(lbl);
		
		chkCombos = new CheckBox("", MainClass.instance.assets.chkStyle);
		chkCombos.addListener(clkCK);
		mtbl.add(chkCombos);
		lbl = new Label("COMBOS", MainClass.instance.assets.lblStyleFuente16Black);
		lbl.setX(50);
		lbl.setY(20);
		chkCombos.addActor(lbl);
		
		chkSystem = new CheckBox("", MainClass.instance.assets.chkStyle);
		chkSystem.addListener(clkCK);
		mtbl.add(chkSystem);
		lbl = new Label("SYSTEM", MainClass.instance.assets.lblStyleFuente16Black);
		lbl.setX(50);
		lbl.setY(20);
		chkSystem.addActor(lbl);
		
		// Leaves the stage hidden at start. As part of closing, this also hides the banner and
		// hands input to scr.
		CloseWindow();
	}

	/**
	 * Keeps exactly one checkbox checked. The button's own click handling runs before this
	 * listener, so chk already holds its new state. For example, clicking Equip while Status is
	 * checked clears all four and re-checks Equip. Clicking the already-checked Status unchecks
	 * it, and because none is left checked, it is checked again.
	 */
	protected void ValidateChecks(CheckBox chk) 
	{
		this.chkTemp = chk;
		if(chkTemp.isChecked())
		{
			chkStatus.setChecked(false);
			chkEquip.setChecked(false);
			chkCombos.setChecked(false);
			chkSystem.setChecked(false);
			chkTemp.setChecked(true);
		}else if(!chkTemp.isChecked() && !chkStatus.isChecked() && !chkEquip.isChecked() && !chkCombos.isChecked() && !chkSystem.isChecked())
			chkTemp.setChecked(true);
			
		// Hides every tab, then shows the first checked one in the order status, equip, combos,
		// system. Each show refreshes that tab through update().
		tabEquip.setVisible(false);
		tabStatus.setVisible(false);
		tabCombos.setVisible(false);
		tabSystem.setVisible(false);
		if(chkStatus.isChecked())
		{
			tabStatus.setVisible(true);
			tabStatus.update();
		}
		else if(chkEquip.isChecked())
		{
			tabEquip.setVisible(true);
			tabEquip.update();
		}
		else if(chkCombos.isChecked())
		{
			tabCombos.setVisible(true);
			tabCombos.update();
		}
		else if(chkSystem.isChecked())
		{
			tabSystem.setVisible(true);
			tabSystem.update();
		}
	}

	public void CloseWindow()
	{
		isShowed = false;
		this.getRoot().setVisible(false);
		MainClass.instance.activityHandler.hideBanner();
		
		// The live game player is only touched when the game screen is current and exists.
		if(MainClass.instance.actualScreen == MainClass.Screens.GAME  && MainClass.instance.game != null)
		{
			// In order: the in-game player is re-equipped, given the speed stored in GameInfo, the
			// HUD is refreshed, the info is saved, and the player is reset before the game leaves
			// pause.
			MainClass.instance.game.player.equipAllApparel();
			MainClass.instance.game.player.moveSides.setSpeed(GameInfo.instance.info.speed);
			MainClass.instance.game.ctrlUI.update();
			GameInfo.save();
			MainClass.instance.game.player.reset();
			MainClass.instance.game.inPause = false;
		}
		// Input returns to the owning screen on every close, whether or not the game screen is
		// current.
		Gdx.input.setInputProcessor(scr);
	}
	public void ShowWindow()
	{
		if(!this.isShowed)
		{
			MainClass.instance.activityHandler.showBanner(true);
			// Every opening starts on the status tab. ValidateChecks then clears the other three
			// checkboxes and shows only that tab.
			chkStatus.setChecked(true);
			this.ValidateChecks(chkStatus);
			isShowed = true;
			this.getRoot().setVisible(true);
			Gdx.input.setInputProcessor(this);
		}
	}
}
