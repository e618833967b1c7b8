/*
 * Parses one part record 'sprite;x;y;rotation;guid' with an optional opacity, which defaults to 1,
 * and creates its sprite from the controller's atlas.
 */
package com.dallevel.framework.animator;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dallevel.framework.DIRECTIONS;

public class PartInfo {
	public FrameInfo frame;
	public String name;
	public Sprite spr;
	public float X;
	public float Y;
	public float imageRotation;
	public String guid;
	public float opacity;
	
	public void Reverse(){
		
	}
	
	public PartInfo(FrameInfo frame,String StrPart,DIRECTIONS direction){
		this.frame = frame;
		String[] propiedades = StrPart.split(";");
		name = propiedades[0];
		spr = frame.animation.controller.atlas.createSprite(name);
		
		X = Float.parseFloat(propiedades[1]) ; 
		Y = Float.parseFloat(propiedades[2]);
		imageRotation = Float.parseFloat(propiedades[3]) ;
		guid = propiedades[4];
		opacity = 1;
		if(propiedades.length>5)
			opacity = Float.parseFloat(propiedades[5]);
		// Left facing mirrors the part within the animation width: width 100, X 10 and sprite
		// width 30 give X 60. The rotation is negated.
		if(direction == DIRECTIONS.LEFT){
			spr.flip(true, false);
			X =  ( -X ) - spr.getWidth() + frame.animation.width;
			imageRotation =  imageRotation * -1;
		}
	}
}
