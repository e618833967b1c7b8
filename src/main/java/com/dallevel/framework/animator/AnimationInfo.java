/*
 * Loads a frame animation from an internal text file. Before '@' come the frame time and the
 * width, separated by ';'; after it come the frames, separated by 'endFrame'.
 */
package com.dallevel.framework.animator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public class AnimationInfo {
	public String name;
	public Array lstFrameRight;
	public Array lstFrameLeft;
	public float frameTime;
	public float width;
	public AnimatorController controller;
	
	public AnimationInfo(String name,String archivo,AnimatorController controller){
		this.name = name;
		this.controller = controller;
		lstFrameRight = new Array();
		lstFrameLeft = new Array();
		String[] arregloFrames;
		String[] arregloProperties;
		
		arregloFrames = Gdx.files.internal(archivo).readString().split("@");
		arregloProperties = arregloFrames[0].split(";");
		frameTime = Float.parseFloat(arregloProperties[0]);
		width = Float.parseFloat(arregloProperties[1]);
		
		arregloFrames = arregloFrames[1].split("endFrame");
		// Each frame string is parsed twice, once per facing, so the right and left lists share
		// the same indices and length.
		for(String strFrame : arregloFrames){
			FrameInfo frame = new FrameInfo(this, strFrame,DIRECTIONS.RIGHT);
			lstFrameRight.add(frame);
			
			frame = new FrameInfo(this, strFrame, DIRECTIONS.LEFT);
			lstFrameLeft.add(frame);
		}	
	}
}
