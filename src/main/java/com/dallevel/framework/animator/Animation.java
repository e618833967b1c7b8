/*
 * Plays a frame-based animation by keeping one child image per part guid and updating each image's
 * region, position, rotation and alpha from the current frame. executeAnim is meant to run every
 * tick, and Play and Stop control whether time accumulates. A non-looping run stops itself and
 * notifies its listener. Frames come from a shared AnimationInfo with right- and left-facing lists
 * of equal length.
 */
package com.dallevel.framework.animator;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;

public class Animation extends Group {
	
	public AnimationInfo animationInfo;
	public float frameDuration;
	public float animationDuration;
	public float animationAcum;
	public boolean isPlaying;
	public boolean isEnded;
	public boolean inEndedShowLastFrame;
	public IAnimationEvents events;
	
	/**
	 * Builds the child images for frame 0 straight away, because the animation is not playing yet.
	 */
	public Animation(AnimationInfo animationInfo) {
		this.animationInfo = animationInfo;
		this.setWidth(animationInfo.width);
		setFrameDuration(animationInfo.frameTime);
		isPlaying = false;
		isEnded = false;
		executeAnim(0, DIRECTIONS.RIGHT, false);
	}
	
	public void setFrameDuration(float frameDuration) {
		this.frameDuration = frameDuration;
		animationDuration = animationInfo.lstFrameRight.size * frameDuration;
	}
	@SuppressWarnings("unchecked")
	public void executeAnim(float delta,DIRECTIONS direction, boolean loop){
        FrameInfo frame;
        
        // When stopped, it shows frame 0, or the last frame if the run ended and
        // inEndedShowLastFrame is set.
        if(isPlaying){
        	animationAcum += delta;
        	frame = getFrame(animationAcum, loop, direction);
        	
        }else{
        	if(isEnded && inEndedShowLastFrame)
        		frame = getFrame((animationInfo.lstFrameRight.size - 1) * frameDuration,loop, direction);
        	else
        		frame = getFrame(0,loop,direction);       
        }
        
        // Images persist across frames and are only updated, so a part that is absent from a frame
        // keeps its previous state.
        for (PartInfo part : (Array<PartInfo>)frame.lstPart) {
			Actor image = findActor(part.guid);
			if (image == null) {
				image = new Image(part.guid, part.spr);
				image.setTouchable(Touchable.disabled);
				addActor(image);
			}
			Image img = (Image) image;
			img.region = part.spr;
			img.setRotation(part.imageRotation);
			img.setX(part.X);
			img.setY(part.Y);
			img.getColor().a = part.opacity;
		}
        // Without looping, once time passes the last frame the animation stops, resets its time
        // and fires onFinish.
        if(!loop){
        	if(isAnimationFinished(animationAcum)){
		        Stop();
		        isEnded = true;
		        if (events != null)
		        	events.onFinish();
        	}
        }
	}
	
	/**
	 * Example with 5 frames of 0.1 s: time 0.37 gives index 3; time 0.72 gives 4 when not looping
	 * (clamped) and 2 when looping.
	 */
	private FrameInfo getFrame(float time, boolean loop,DIRECTIONS direction) {
		int index = (int) (time / frameDuration);
		
		if(!loop)
			index = Math.min(animationInfo.lstFrameRight.size - 1, index);
		else
			index = index % (animationInfo.lstFrameRight.size);

		if(direction == DIRECTIONS.RIGHT)
			return (FrameInfo) animationInfo.lstFrameRight.get(index);
		else
			return (FrameInfo) animationInfo.lstFrameLeft.get(index);
	}
	/**
	 * Does nothing while already playing, so repeated calls don't restart the animation.
	 */
	public void Play() {
		if(!isPlaying){
			isPlaying = true;
			isEnded = false;
			animationAcum = 0;
		}
	}
	public void Stop() {
		isPlaying = false;
		animationAcum = 0;
	}

	public boolean isAnimationFinished(float time) {
		int index = (int) (time / frameDuration);		
		return (animationInfo.lstFrameLeft.size - 1 < index);
	}

	public void setVisible(boolean visible,String guid) {
		Actor actor = findActor(guid);
		if (actor != null)
			actor.setVisible(visible);
	}
	public Image getImage(String guid){
		return (Image) findActor(guid);
	}
}
