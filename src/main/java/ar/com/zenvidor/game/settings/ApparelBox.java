/*
 * Builds one shop row for an apparel item: a picture from the item's first skin entry, a wrapping
 * description label, Equip and Buy buttons at the same spot, and a lock icon just below them. The
 * caller supplies both click listeners. update() chooses which controls show from the player's
 * level and the item's bought flag, so it must run after construction and again whenever either of
 * those changes.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.apparel.BaseApparel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

public class ApparelBox extends Group {

	TextButton btnEquip;
	Image imgLock;
	Apparels apparel;
	Image img;
	TextButton btnBuy; 
	public BaseApparel baseApparel;
	
	public 	ApparelBox(Apparels a,ClickListener oEquip, ClickListener oBuy)
	{
		apparel = a;
		
		btnEquip = new TextButton("EQUIP", MainClass.instance.assets.txtButtonStyle);
		btnEquip.setX(200);
		btnEquip.setY(2);
		
		btnEquip.addListener(oEquip);
		
		addActor(btnEquip);
		
		
		imgLock=  new Image("",MainClass.instance.assets.hashImgs.get(Assets.enumImgs.lock.toString()));
		imgLock.setX(200);
		imgLock.setY(-40);
		
		addActor(imgLock);
	
		this.setWidth(350);
		this.setHeight(130);		
		
		baseApparel = MainClass.instance.assets.apparel.lstApparels.get(a);

		
		img = new Image("",(TextureRegion)MainClass.instance.assets.hashCharactersRight.get(SkinInfo.hashSkinInfo.get(baseApparel.hashSkin.getValueAt(0)).image));
		
		

		addActor(img);
		
		Label lbl = new Label("",MainClass.instance.assets.lblStyleFuente16Green);
		lbl.setWrap(true);
		lbl.setText(baseApparel.toString());
		lbl.setX(img.getX() + img.getWidth() );
		lbl.setY(25);
		// The label spans from the picture's right edge to the buttons' left edge at x=200.
		lbl.setWidth(btnEquip.getX() - lbl.getX());
		addActor(lbl);
		
		btnBuy = new TextButton("Buy [" +baseApparel.price + "]",MainClass.instance.assets.txtButtonStyleYellow);
		btnBuy.addListener(oBuy);
		// Buy sits at exactly the same position as Equip, and update() keeps at most one of them
		// visible.
		btnBuy.setX(200);
		btnBuy.setY(2);
		addActor(btnBuy);
		
		// Grows the box to fit a tall picture, so the height of 130 is only a minimum.
		if(img.getHeight() > this.getHeight())
		{
			this.setHeight( img.getHeight());
		}
	}
		
	public void update()
	{
		
		//Test level

		if( GameInfo.instance.info.playerLevel >= baseApparel.levelToUse)
		{
		
			imgLock.setVisible(false);
			
			if(baseApparel.isBuyed)
			{
				btnEquip.setVisible(true);
				btnBuy.setVisible(false);
			}else
			{
				btnEquip.setVisible(false);
				btnBuy.setVisible(true);	
			}
			
		}else
		{
			// Below the required level only the lock shows, whatever the bought flag says.
			imgLock.setVisible(true);
			btnEquip.setVisible(false);
			btnBuy.setVisible(false);
		}
	}
}
