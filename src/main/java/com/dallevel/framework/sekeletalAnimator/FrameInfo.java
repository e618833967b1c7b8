/*
 * Parses frame records into FrameInfo objects, keys them by id in a freshly reset hashFrame, and
 * appends each one to its animation's frame list in file order.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.utils.Array;

import java.util.Hashtable;

public class FrameInfo {
	
	public static Hashtable hashFrame ;
	
	public float duration;
	public Array lstActions;
	public String message;
	public AnimationInfo animationInfo;
	
	public FrameInfo(){
		lstActions= new Array();
	}
	
	public static void load(String framesList ){

		
		hashFrame = new Hashtable();
		
		String[] frameInfo = framesList.split("endFrame");
		
		for(int i=0; i < frameInfo.length; i++){
			
			String currentFrameInfo = frameInfo[i];
			
			// Record layout is id;duration;animationId, with an optional message.
			String[] infoPropertys = currentFrameInfo.split(";");
			
			FrameInfo frame = new FrameInfo();
			FrameInfo.hashFrame.put(infoPropertys[0],frame);
			
			frame.duration = Float.parseFloat(infoPropertys[1]);
			if ( infoPropertys.length > 3)
				frame.message = infoPropertys[3];

			// AnimationInfo.hashAnimation must already hold the animation; otherwise animationInfo
			// is null and the add that follows throws.
			frame.animationInfo = AnimationInfo.hashAnimation.get(infoPropertys[2]);
			frame.animationInfo.lstFrames.add(frame);
			
			
		}
	}

}
