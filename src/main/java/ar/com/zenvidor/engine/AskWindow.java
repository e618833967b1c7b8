/*
 * Builds a yes/no prompt group: a 300-pixel-wide background, a text label and two buttons wired to
 * caller-supplied listeners.
 */
package ar.com.zenvidor.engine;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class AskWindow extends Group
{
	public Label lbl;
	public TextButton btnYes;
	public TextButton btnNo;
	
	public AskWindow(ClickListener pOnYes,ClickListener pOnNo)
	{
		super();	
		 
		Image imgBackgroud = new Image(MainClass.instance.assets.hashImgs.get(Assets.enumImgs.uiBackInfoGame.toString())); 
			imgBackgroud.setWidth(300);
			addActor(imgBackgroud);
			
		// The group takes its size from the stretched background, so callers can position the
		// prompt by it.
		this.setWidth(imgBackgroud.getWidth());
		this.setHeight(imgBackgroud.getHeight());
		
		// Starts empty; callers set the question through the public lbl.
		lbl = new Label("",MainClass.instance.assets.lblStyleFuente16Green);		
			lbl.setX(10);
			lbl.setY(50);
			addActor(lbl);

		btnYes = new TextButton("YES",MainClass.instance.assets.txtButtonStyle);
			btnYes.setX(-5);
			// Negative y places both buttons partly below the group's bounds.
			btnYes.setY(-15);
			btnYes.addListener(pOnYes);
			addActor(btnYes);
			
		btnNo = new TextButton("NO",MainClass.instance.assets.txtButtonStyle);
			btnNo.setX(145);
			btnNo.setY(-15);
			// As a capture listener, pOnNo sees the event during the capture phase, before
			// ordinary listeners on the button, while pOnYes is a normal listener.
			btnNo.addCaptureListener(pOnNo);
			addActor(btnNo);
			
	}
	
	
	
	public void show()
	{
		this.setVisible(true);
	}
}
