/*
 * Builds a bone tree from a SkeletonInfo, adds bones to itself as flat actors grouped by zOrder,
 * tracks them in hashBones by guid, and runs one Animation at a time. Both executeAnim and
 * setDirection stop the current animation and reset every bone through initBone before starting
 * again. act advances all bones first and then the animation.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ArrayMap;
import com.dallevel.framework.DIRECTIONS;

import java.util.Hashtable;

public class Skeleton extends Group {

	public Bone root;
	public Hashtable hashImgsRight;
	public Hashtable hashImgsLeft;
	public DIRECTIONS directionLooking;
	public SkeletonInfo skeletonInfo;
	public ArrayMap hashBones;
	private Animation anim;
	

	public Skeleton(SkeletonInfo skeletonInfo, Hashtable hashImgsRight,	Hashtable hashImgsLeft) {
		super();
		this.hashImgsRight = hashImgsRight;
		this.hashImgsLeft = hashImgsLeft;
		hashBones = new ArrayMap();
		this.skeletonInfo = skeletonInfo;
		directionLooking = DIRECTIONS.RIGHT;
		root = new Bone(skeletonInfo.root, hashImgsRight, hashImgsLeft, this, directionLooking, null);
		
		// Makes passes for zOrder 0 through 9 in turn, so draw order follows zOrder and then
		// depth-first tree order; bones with any other zOrder are never added as actors.
		for (i=0; i<10; i++){
			addBone(root, i);
		}
	}
	
	private void addBone( Bone bone, int zOrder ){
		if ( bone.boneInfo.zOrder == zOrder ){
			addActor(bone);
		}
		for (Bone child : bone.lstChilds) {
			addBone(child, zOrder );
		}
	}

	
	public void initSkeleton(){
		initSkeleton(root);
	}
	
	private void initSkeleton(Bone bone){
		bone.initBone();
		for (Bone child : bone.lstChilds) {
			initSkeleton(child);
		}
	}
	
	
	public boolean isSomeAnimationRunning() {
		return (anim != null && anim.started);
	}


	public void changeSkin(String boneGUID, SkinInfo skinInfo) {
		// Looks the bone up through the static BoneInfo map, so the guid must belong to a loaded
		// bone; hashBones is keyed by the same guid.
		BoneInfo b = (BoneInfo)BoneInfo.hashBones.get(boneGUID); 
		Bone bone = (Bone)hashBones.get(b.guid);  
		bone.changeSkin(skinInfo);
	}


	public void executeAnim(AnimationInfo animationInfo, boolean loop, Animation.AnimationEvents events) {
		if ( anim != null ){
			anim.stop();
			anim.free();
		}
		// The pose is reset first so the new animation does not start from the previous
		// animation's state.
		initSkeleton();
		anim = Animation.$(animationInfo, this, directionLooking);
		anim.events = events;
		anim.start(loop);
	}


	public void setDirection(DIRECTIONS direction) {
		if ( direction == directionLooking ) return;
		directionLooking = direction;
		
		// Stops the animation and finishes pending bone actions before flipping, then lays out
		// every bone mirrored and restarts with the same loop flag.
		if ( anim != null ){ 
			anim.stop();
		}
		root.StopAllAnimations();
		
		root.setDirection(direction);
		initSkeleton();
		if ( anim != null )	anim.start(anim.loop);
		
		
	}


	/**
	 * Shared loop counters; i is also used by the loop in the constructor.
	 */
	int max;
	int i;
	
	@Override
	public void act(float delta) {
		max = hashBones.size;
		for ( i=0; i<max; i++ ){
			((Bone)hashBones.getValueAt(i)).act(delta);
		}
		if ( anim != null && anim.done == false )
			anim.act(delta);
	}
}
