/*
 * Parses skeletal keyframe actions from records split on 'endAction', each
 * 'guid;type;value;boneGuid;frameGuid', into a static table keyed by guid. Each action is also
 * appended to its frame's action list.
 */
package com.dallevel.framework.sekeletalAnimator;

import java.util.Hashtable;

public class ActionInfo {
	public static Hashtable hashAction;
	public float newValue;
	public int actionType;
	public BoneInfo boneInfo;
	public FrameInfo frameInfo;
	
	public static void load(String strActions){
		hashAction = new Hashtable();
		
		String[] actions = strActions.split("endAction");
		
		for (int i = 0; i < actions.length; i++) {
			String[] properties = actions[i].split(";");
			String frameGuid = properties[4];
			// The frame guid must already be in FrameInfo.hashFrame, or adding to lstActions
			// throws.
			FrameInfo frame = (FrameInfo) FrameInfo.hashFrame.get(frameGuid);			
			ActionInfo action = new ActionInfo(frame);			
			hashAction.put(properties[0], action);
			
			action.boneInfo = (BoneInfo) BoneInfo.hashBones.get(properties[3]);
			action.actionType = Integer.parseInt(properties[1]);
			action.newValue = Float.parseFloat(properties[2]);
			action.frameInfo.lstActions.add(action);
		}
	}
	
	public ActionInfo(FrameInfo frameInfo){
		this.frameInfo = frameInfo;
	}
}
