/*
 * Builds the static table of skeletal animations from records split on 'endAnim', each
 * 'guid;name;skeletonGuid', and links each animation to its SkeletonInfo.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.utils.Array;

import java.util.Hashtable;

public class AnimationInfo {
	public static Hashtable<String, AnimationInfo> hashAnimation;
	public Array lstFrames;
	public String name;
	public SkeletonInfo skeletonInfo;
	
	public static void load(String strAnimations){
		hashAnimation = new Hashtable<>();
		String[] animations = strAnimations.split("endAnim");
		
		for (int i = 0; i < animations.length; i++) {
			String[] properties = animations[i].split(";");
			String rigGuidID = properties[2];
			// The skeleton guid must already be in SkeletonInfo.hashSkeletons, otherwise adding to
			// its list throws; each load replaces the whole table.
			SkeletonInfo skeleton = SkeletonInfo.hashSkeletons.get(rigGuidID);
			AnimationInfo anim = new AnimationInfo(skeleton);
			skeleton.lstAnimations.add(anim);
			anim.name = properties[1];
			hashAnimation.put(properties[0], anim);
		}
	}
	
	public AnimationInfo(SkeletonInfo skeletonInfo){
		this.skeletonInfo = skeletonInfo;
		lstFrames = new Array();
	}
}
