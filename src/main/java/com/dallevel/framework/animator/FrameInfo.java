/*
 * Parses one frame string into parts split on 'endPart', passing the facing through so each
 * PartInfo can mirror itself.
 */
package com.dallevel.framework.animator;

import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public class FrameInfo {
	public Array lstPart;
	public AnimationInfo animation;
	
	public FrameInfo(AnimationInfo animation,String strFrame, DIRECTIONS direction){
		this.animation = animation;
		lstPart = new Array();
		String[] arregloFrames = strFrame.split("endPart");
		for (String StrPart : arregloFrames) {
			PartInfo part = new PartInfo(this, StrPart,direction);
			lstPart.add(part);
		}
	}
}
