/*
 * Holds the loaded data of one bone and parses a skeleton's bone records into such objects,
 * registering each in the static hashBones map by guid. Child links are filled in later by
 * SkeletonInfo.load.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Hashtable;

public class BoneInfo {
	
	/**
	 * Shared by all skeletons; a repeated guid replaces the earlier entry.
	 */
	public static Hashtable hashBones = new Hashtable();
	
	public String guid;
	public SkeletonInfo skeleton;
	public Vector2 position;
	public SkinInfo skinInfo;
	public int zOrder = 0;
	public float rotation;
	public float opacity = 1;
	public Array lstChilds = new Array();
	
	public BoneInfo(){
		position = new Vector2();
	}
	
	static public void load(String bonesList, SkeletonInfo skeleton ){
		
		// Each record is guid;zOrder;x;y;rotation;skinId, with an optional opacity, followed by
		// 'endInfoBone' and the child guids, which are ignored here.
		String[] boneInfo = bonesList.split("endBone");
		
		for(int i=0; i < boneInfo.length; i++){
			
			String currentBoneInfo = boneInfo[i];
			
			String[] bones;
			bones = currentBoneInfo.split("endInfoBone");
			
			String info = bones[0];
			
			String[] infoPropertys = info.split(";");
			
			BoneInfo bone = new BoneInfo();
			
			BoneInfo.hashBones.put(infoPropertys[0],bone);
			
			bone.skeleton = skeleton;
			
			bone.guid = infoPropertys[0];
			bone.zOrder = Integer.parseInt(infoPropertys[1]);
			bone.position.set(Float.parseFloat(infoPropertys[2]), Float.parseFloat(infoPropertys[3]));
			bone.rotation = Float.parseFloat(infoPropertys[4]);
			// SkinInfo.loadSkinInfo must run first; an unknown skin id yields null, which leaves
			// the bone without an image.
			bone.skinInfo = SkinInfo.hashSkinInfo.get(infoPropertys[5]);
			if ( infoPropertys.length > 6 ){
				bone.opacity  = Float.parseFloat(infoPropertys[6]);
			}
			
		}
		
	}

}
