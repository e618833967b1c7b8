/*
 * Draws a texture region like the plain image actor, but keeps its size in its own integer width
 * and height fields rather than in the actor's size. It also refines hit testing by pixel
 * transparency. The name-only constructor registers a touchDown listener that checks those fields.
 * The other constructors call it and then set the size, a centred origin and a region copy. hit
 * checks the bounds first, then reads the texture pixel under the point and reports a miss when
 * that pixel is fully transparent. The hitPoint and pixelColor fields are reused on every call.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Imagen cuya función es la de drawear un textureRegion y redimensionarlo de ser necesario
 **/
public class ImageAlphaHit extends Actor {
	public TextureRegion region = null;
	/**
	 * Texture-space pixel position of the latest hit test. The same instance is overwritten by
	 * each call to hit.
	 */
	Vector2 hitPoint = new Vector2();
	Color pixelColor = new Color();
	
	//----------------------------------------------------------------------------------------------------------
    // Puente único de entrada. Debe pasarse por aquí en todas las construcciones
    //----------------------------------------------------------------------------------------------------------
	public ImageAlphaHit(String name){
		this.setName(name);
		addListener(new EventListener(){
				@Override
				public boolean handle(Event event) {
					
					boolean handle = false;
 
			        InputEvent inputEvent = (InputEvent)event;
			  
			        switch(inputEvent.getType()){
			        case touchDown:
			        	Vector2 p = inputEvent.toCoordinates(ImageAlphaHit.this, new Vector2());
			        	// Tests against the private width and height fields, not getWidth or
			        	// getHeight. This class never calls setWidth or setHeight.
			        	if (p.x > 0 && p.y > 0 && p.x < width && p.y < height) {
			        		handle = true;
						}
			        	break;
			        default:
			        	break;
			        }
					return handle;
				}
		});
	}
	
	public ImageAlphaHit(String name, Texture t) {
		this(name); 
		setOriginX(t.getWidth()/2.0f);
		setOriginY(t.getHeight()/2.0f);
		this.width = t.getWidth();
		this.height = t.getHeight();
		region = new TextureRegion(t);
	}
	/**
	 * Only the two region constructors set these fields. With the name-only constructor both stay
	 * 0, so every bounds test fails.
	 */
	private int width;
	private int height;

	
	public ImageAlphaHit(String name, TextureRegion region) {
		this(name);
		// Math.abs gives a positive size for flipped regions with negative dimensions.
		this.width = Math.abs(region.getRegionWidth());
		this.height = Math.abs(region.getRegionHeight()); 
		setOriginX(this.width/2.0f);
		setOriginY(this.height/2.0f);
		
		this.region = new TextureRegion(region);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region.getTexture() != null) {
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			
			if (getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0f){
				batch.draw(region, getX(), getY(), this.width, this.height);
			} else {
				batch.draw(region, 
						   getX(), getY(),
						   getOriginX(), getOriginY(),
						   this.width, this.height, 
						   getScaleX(), getScaleY(),
						   getRotation());
			}
		}
	}
	
	public Actor hit(float x, float y) {
		ImageAlphaHit hit = this;
		if (x > 0 && x < this.width && y > 0 && y < this.height) {
			//Leemos el color del pixel tocado
			region.getTexture().getTextureData().prepare();
			// Each hit loads the texture's pixels into a Pixmap. disposePixmap below reports
			// whether this pixmap must then be disposed by the caller.
			Pixmap pixmap = region.getTexture().getTextureData().consumePixmap();
			// Pixmap rows run top-down while actor y runs bottom-up, so y is flipped within the
			// region. For example, with regionX 4, regionY 10 and height 32, local point (3, 2)
			// maps to pixel (7, 40).
			hitPoint.x = region.getRegionX() + x; hitPoint.y = region.getRegionY() + this.height - y;
			int pixel = pixmap.getPixel((int) hitPoint.x, (int) hitPoint.y);
			// getPixel returns a packed RGBA8888 int, which is unpacked into pixelColor so its
			// alpha can be read.
			Color.rgba8888ToColor(pixelColor, pixel);
			if (region.getTexture().getTextureData().disposePixmap()) pixmap.dispose();
			// Only alpha exactly 0 counts as a miss. Any partly transparent pixel still hits.
			if (pixelColor.a == 0) hit = null;
			
		} else {
			hit = null;
		}
		return hit;
	}
}
