/*
 * Lays the given sprites out in a row, left to right, as one group.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MultiImage extends Group
{
	public MultiImage(Sprite[] pSprites)
	{
		super();		
		
		Image lastImage = null;
		
		for (int i = 0; i < pSprites.length; i++) 
		{
			Image img = new Image(pSprites[i]);
			
			if(lastImage!=null)
				img.setX(lastImage.getX() + lastImage.getWidth());
			
			addActor(img);
			
			lastImage = img;
		}
		
		// Needs at least one sprite. The width is the row's total and the height is taken from the
		// last sprite only.
		this.setWidth(lastImage.getX() + lastImage.getWidth());
		this.setHeight(lastImage.getHeight());
	}
}
