/*
 * Builds one combo row: an optional weapon picture, a wrapping label with the combo's text, a
 * Preview button and a lock icon. update() shows Preview once the player's level reaches the
 * combo's level, and shows the lock otherwise.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.Combo;
import ar.com.zenvidor.engine.weapons.BaseWeapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

public class CombosBox extends Group {

	TextButton btnPreview;
	Image imgLock;
	
	Image img;
	/**
	 * Scratch factor shared by both resize steps.
	 */
	float scale;

	public Combo combo;
	
	public CombosBox(Combo combo, ClickListener oClickListener, BaseWeapon w)
	{
		this.combo = combo;
		
		btnPreview = new TextButton("PREVIEW", MainClass.instance.assets.txtButtonStyle);
		btnPreview.setX(200);
		btnPreview.setY(-20);
		
		btnPreview.addListener(oClickListener);

		
		imgLock=  new Image("",MainClass.instance.assets.hashImgs.get(Assets.enumImgs.lock.toString()));
		imgLock.setX(200);
		imgLock.setY(-40);
		addActor(imgLock);
	
		this.setWidth(350);
		this.setHeight(120);

		if(w!=null)
		{
			
			img = new Image("",(TextureRegion)MainClass.instance.assets.hashCharactersRight.get(SkinInfo.hashSkinInfo.get(w.hashSkin.getValueAt(0)).image));
			

			// A wide picture is scaled to 60 px wide and keeps its proportions; for a width of
			// 120, scale = 6000/120/100 = 0.5.
			if(img.getWidth()> 60)
			{
				scale = 6000/img.getWidth();
				scale /=100;
				img.setWidth( img.getWidth() * scale );
				img.setHeight( img.getHeight() * scale );
			}
			
			// If the picture is still taller than the 120 box, it is scaled to 80 px high; a
			// height of 160 gives 8000/160/100 = 0.5.
			if(img.getHeight()> this.getHeight())
			{
				scale = 8000/img.getHeight();
				scale /=100;
				img.setHeight( img.getHeight() * scale );
				img.setWidth( img.getWidth() * scale );
				
			}
			
			addActor(img);
		}
		
		Label lbl = new Label("",MainClass.instance.assets.lblStyleFuente16Green);
		lbl.setWrap(true);
		lbl.setText(combo.toString());
		
		// Without a weapon, img stays null and the label keeps its default x.
		if(w!=null)
			lbl.setX(img.getX() + img.getWidth() );
		lbl.setY(25);
		lbl.setWidth(btnPreview.getX() - lbl.getX());
		addActor(lbl);
		
	}
	
	public void update()
	{
		//Test level 
		if( GameInfo.instance.info.playerLevel >= combo.levelToUse)
		{
			btnPreview.setVisible(true);	
			imgLock.setVisible(false);
		}
		else
		{
			btnPreview.setVisible(false);	
			imgLock.setVisible(true);

		}
	}
	
}
