/*
 * Represents one node of a skeleton as a scene2d Group that holds an optional Image skin, builds
 * its own subtree from BoneInfo data, and passes rotation, movement, direction changes and
 * animation stopping down to its child bones. Child bones live only in lstChilds and are moved by
 * hand here, while the owning Skeleton adds bones to itself as flat actors and calls initBone to
 * reset the pose. The four action fields are advanced by act, and draw renders the image offset by
 * the bone's own position.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.animations.MoveToX;
import com.dallevel.framework.sekeletalAnimator.animations.MoveToY;
import com.dallevel.framework.sekeletalAnimator.animations.OpacityTo;
import com.dallevel.framework.sekeletalAnimator.animations.RotateTo;

import java.util.Hashtable;
import java.util.Iterator;

public class Bone extends Group {

	public Image img;
	public Skeleton skeleton;
	public BoneInfo boneInfo;
	public Bone boneParent;
	public Array<Bone> lstChilds;
	public DIRECTIONS directionLooking;
	public Hashtable hashImgsRight;
	public Hashtable hashImgsLeft;
	public RotateTo rotateAction;
	public MoveToX moveToXAction;
	public MoveToY moveToYAction;
	public OpacityTo opacityToAction;
	/**
	 * Scratch pivot reused by the public rotation methods so a call does not allocate; v serves
	 * the same purpose for child positions.
	 */
	private Vector2 center = new Vector2();
	Vector2 v = new Vector2();

	
	/**
	 * Starts facing RIGHT, and the direction argument is only handed on to children. The bone
	 * registers itself under its guid in skeleton.hashBones before recursing, so each parent is
	 * registered before its children.
	 */
	public Bone( BoneInfo boneInfo, Hashtable hashImgsRight, Hashtable hashImgsLeft, Skeleton skeleton, DIRECTIONS direction, Bone parent ) {
		
		setName(boneInfo.guid);
		this.directionLooking = DIRECTIONS.RIGHT;
		this.boneParent = parent;
		this.skeleton = skeleton;
		this.hashImgsRight = hashImgsRight;
		this.hashImgsLeft = hashImgsLeft;
		this.boneInfo = boneInfo;
		lstChilds = new Array<>();
		
		
		
		setX(boneInfo.position.x);
		setY(boneInfo.position.y);
		
		if ( boneInfo.skinInfo != null ){
			// The skin's image name is the key into the right-facing region table; initBone then
			// sets the anchor, rotation and opacity.
			img = new Image("img", (TextureRegion)hashImgsRight.get(boneInfo.skinInfo.image));
			initBone();
			addActor(img);
		}
		
		skeleton.hashBones.put(boneInfo.guid, this);
		
		Iterator itr = boneInfo.lstChilds.iterator();
		while ( itr.hasNext() ){
			lstChilds.add(new Bone((BoneInfo)itr.next(), hashImgsRight,hashImgsLeft, skeleton, direction,this));
		}	
	}
	
	/**
	 * Resets the bone to its loaded pose for the current direction. Facing left mirrors it: x and
	 * rotation are negated and the image anchor is flipped within its width. For example, width 40
	 * and originX 10 give image x -10 and origin 10 when facing right, but x -30 and origin 30
	 * when facing left.
	 */
	public void initBone(){
		if ( directionLooking == DIRECTIONS.RIGHT ){
			setX(boneInfo.position.x);
			setY(boneInfo.position.y);
			
			if ( boneInfo.skinInfo != null ){
				img.region = ((TextureRegion)hashImgsRight.get(boneInfo.skinInfo.image));
				img.setWidth(img.getWidth());
				img.setHeight(img.getHeight());
				img.setX(-boneInfo.skinInfo.originX);
				img.setY(-boneInfo.skinInfo.originY);
				img.setOriginX(boneInfo.skinInfo.originX);
				img.setOriginY(boneInfo.skinInfo.originY);
				img.setRotation(boneInfo.rotation);
				img.getColor().a = boneInfo.opacity;
			}
			
		} else {
			
			setX(-boneInfo.position.x);
			setY(boneInfo.position.y);
			
			if ( boneInfo.skinInfo != null ){
				img.region = ((TextureRegion)hashImgsLeft.get(boneInfo.skinInfo.image));
				img.setWidth(img.getWidth());
				img.setHeight(img.getHeight());
				img.setX(-img.getWidth() + boneInfo.skinInfo.originX);
				img.setY(-boneInfo.skinInfo.originY);
				img.setOriginX(img.getWidth() - boneInfo.skinInfo.originX);
				img.setOriginY(boneInfo.skinInfo.originY);
				img.setRotation(-boneInfo.rotation);
				img.getColor().a = boneInfo.opacity;
			}
			
		}
	}
	
	
	
	@Override
	public void setRotation(float degrees){
		// Turns the absolute angle into a delta against the image's rotation, or the group's when
		// there is no skin, because children only ever receive deltas and must stay in step.
		float diff = degrees - (img != null ? img.getRotation() : getRotation());
		center.set(getX(), getY());
		addRotation(diff, center );
	}
	
	public void addRotation(float degrees){
		center.set(getX(), getY());
		addRotation(degrees, center );
	}
	
	/**
	 * Rotates this bone, then rotates every descendant's position and rotation around the same
	 * pivot. Example: with pivot (0,0), a child at (10,0) and 90 degrees, the child moves to
	 * (0,10) and gains 90 degrees of rotation.
	 */
	private void addRotation(float degrees, Vector2 center ){
		if (img != null) img.setRotation(img.getRotation() + degrees );
		else super.setRotation(getRotation() + degrees);
		
		for (Bone bone : lstChilds) {
			v.set(bone.getX(), bone.getY());
			v.sub(center.x, center.y);
			v.rotate(degrees);
			v.add(center.x, center.y);
			bone.setX(v.x);
			bone.setY(v.y);
			bone.addRotation(degrees, center);
		}
	}
	
	public void setXY(float x, float y){
		// Converts the target into a delta so the whole subtree shifts by the same amount; moving
		// from (5,5) to (8,5) adds 3 to the x of every descendant.
		addXY(x-getX(),y-getY());
	}

	private void addXY(float x, float y){
		setX(getX()+x);
		setY(getY()+y);
		for (Bone bone : lstChilds) {
			bone.addXY(x, y);
		}
	}
	
	

	/**
	 * Jumps each unfinished action to its end, then does the same for the whole subtree.
	 */
	public void StopAllAnimations() {
		if (rotateAction != null) {
			if (rotateAction.isDone() == false)
				rotateAction.finish();
		}
		if (moveToXAction != null) {
			if (moveToXAction.isDone() == false)
				moveToXAction.finish();
		}
		if (moveToYAction != null) {
			if (moveToYAction.isDone() == false)
				moveToYAction.finish();
		}
		if (opacityToAction != null) {
			if (opacityToAction.isDone() == false)
				opacityToAction.finish();
		}
		for (Bone bone : lstChilds) {
			bone.StopAllAnimations();
		}
	}
	

	public void changeSkin(SkinInfo skinInfo) {
		// Stores the skin first so a later initBone uses it; a null skin leaves the current image
		// as it is.
		boneInfo.skinInfo = skinInfo;		
		if ( boneInfo.skinInfo != null ){
			if ( directionLooking == DIRECTIONS.RIGHT ){
				
				// A bone loaded without a skin gets its Image created here on first use.
				if ( img == null ){
					img = new Image("img", (TextureRegion)hashImgsRight.get(boneInfo.skinInfo.image));
					addActor(img);
				}
				
				img.region = ((TextureRegion)hashImgsRight.get(boneInfo.skinInfo.image));
				// Unlike initBone, this takes the size from the region itself and leaves the
				// rotation unchanged.
				img.setWidth(img.region.getRegionWidth());
				img.setHeight(img.region.getRegionHeight());
				img.setX(-boneInfo.skinInfo.originX);
				img.setY(-boneInfo.skinInfo.originY);
				img.setOriginX(boneInfo.skinInfo.originX);
				img.setOriginY(boneInfo.skinInfo.originY);
				img.getColor().a = boneInfo.opacity;
			} else {
				
				if ( img == null ){
					img = new Image("img", (TextureRegion)hashImgsLeft.get(boneInfo.skinInfo.image));
					addActor(img);
				}
				
				img.region = ((TextureRegion)hashImgsLeft.get(boneInfo.skinInfo.image));
				img.setWidth(img.region.getRegionWidth());
				img.setHeight(img.region.getRegionHeight());
				// Same mirrored anchor as in initBone: the image sits to the left of the pivot.
				img.setX(-img.getWidth() + boneInfo.skinInfo.originX);
				img.setY(-boneInfo.skinInfo.originY);
				img.setOriginX(img.getWidth() - boneInfo.skinInfo.originX);
				img.setOriginY(boneInfo.skinInfo.originY);
				img.getColor().a = boneInfo.opacity;
			}			
		}		
	}
		
	public void setDirection(DIRECTIONS direction) {
		// Returns at the first bone already facing this way, so that bone's children are not
		// visited. Only the flag changes here; the new positions take effect when initBone runs.
		if ( directionLooking == direction ) return;
		directionLooking = direction;
		for (Bone bone : lstChilds) {
			bone.setDirection(direction);
		}
	}

	@Override
	public void act(float delta) {
		if (rotateAction != null) {
			if (rotateAction.isDone() == false)
				rotateAction.act(delta);
		}
		
		if (moveToXAction != null) {
			if (moveToXAction.isDone() == false)
				moveToXAction.act(delta);
		}
		
		if (moveToYAction != null) {
			if (moveToYAction.isDone() == false)
				moveToYAction.act(delta);
		}
		
		if (opacityToAction != null) {
			if (opacityToAction.isDone() == false)
				opacityToAction.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Shifts the image by the bone's position for the draw call and then shifts it back, so
		// the image's x and y keep holding its offset relative to the bone. The image is drawn
		// with this bone's alpha times parentAlpha.
		if (img == null) return;
		img.setX(img.getX() + getX());
		img.setY(img.getY() + getY());
		img.draw(batch, getColor().a * parentAlpha);
		img.setX(img.getX() - getX());
		img.setY(img.getY() - getY());
	}

}
