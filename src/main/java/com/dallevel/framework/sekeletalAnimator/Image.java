/*
 * Shows a texture region as a scene2d actor whose size comes from the region. The Texture and
 * TextureRegion constructors each call the name-only constructor first, which attaches a touchDown
 * listener. They then set the width, height, a centred origin and a private region copy. Touches
 * inside the bounds are claimed by the listener, and hit uses the same test for picking.
 */
package com.dallevel.framework.sekeletalAnimator;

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
public class Image extends Actor {
	public TextureRegion region = null;
	
	//----------------------------------------------------------------------------------------------------------
    // Puente único de entrada. Debe pasarse por aquí en todas las construcciones
    //----------------------------------------------------------------------------------------------------------
	public Image(String name){
		
		this.setName(name);
		
		addListener(new EventListener(){
			
				@Override
				public boolean handle(Event event) {
					
					boolean handle = false;
 
			        InputEvent inputEvent = (InputEvent)event;
			  
			        switch(inputEvent.getType()){
			 
			        case touchDown:
			        	// The touch point is mapped into local coordinates, so the bounds are
			        	// 0..getWidth() and 0..getHeight(), with both ends excluded.
			        	Vector2 p = inputEvent.toCoordinates(Image.this, new Vector2());
			        	if (p.x > 0 && p.y > 0 && p.x < getWidth() && p.y < getHeight()) {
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
	
	public Image(String name, Texture t) {
		this(name); 
		setOriginX(t.getWidth()/2.0f);
		setOriginY(t.getHeight()/2.0f);
		setWidth(t.getWidth());
		setHeight(t.getHeight());
		region = new TextureRegion(t);
	}
	
	public Image(String name, TextureRegion region) {
		this(name);
		// The absolute value means a region flipped to a negative width or height still gives the
		// actor a positive size.
		setWidth(Math.abs(region.getRegionWidth()));
		setHeight(Math.abs(region.getRegionHeight())); 
		setOriginX(getWidth()/2.0f);
		setOriginY(getHeight()/2.0f);
		this.region = new TextureRegion(region);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region.getTexture() != null) {
			// The tint alpha is scaled by parentAlpha so fading a parent group fades this image
			// with it.
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			
			// Only when scale is 1 and rotation is 0 is the plain position-and-size draw used. Any
			// transform goes through the overload that takes origin, scale and rotation.
			if (getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0f){
				batch.draw(region, getX(), getY(), getWidth(), getHeight());
			} else {
				batch.draw(region, 
						   getX(), getY(),
						   getOriginX(), getOriginY(),
						   getWidth(), getHeight(), 
						   getScaleX(), getScaleY(),
						   getRotation());
			}
		}
	}
	
	public Actor hit(float x, float y) {
		Actor hit = null;
		// Points on or beyond any edge return null, meaning no hit on this actor.
		if (x > 0 && x < getWidth() && y > 0 && y < getHeight()) {
			hit = this;
		}
		return hit;
	}
}
