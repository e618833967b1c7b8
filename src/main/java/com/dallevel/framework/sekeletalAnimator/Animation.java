/*
 * Pooled player for a skeletal animation. It walks an AnimationInfo's frames over time, and on
 * entering each frame it starts per-bone move, rotate and opacity actions that last for that
 * frame's duration. Obtain an instance with $, call start, drive it with act every tick, and
 * return it with free. Listeners hear of each new frame and of the end of a non-looping run.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.utils.Pool;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.animations.MoveToX;
import com.dallevel.framework.sekeletalAnimator.animations.MoveToY;
import com.dallevel.framework.sekeletalAnimator.animations.OpacityTo;
import com.dallevel.framework.sekeletalAnimator.animations.RotateTo;

public class Animation {
	public static final Pool pool = new Pool() {
		protected Animation newObject() {
			return new Animation();
		}
	};

	public static void clear(){
		pool.clear();
	}
	/**
	 * Resets the pooled instance's setup fields. Timing is reset only by start, and act does
	 * nothing until start is called.
	 */
	public static Animation $(AnimationInfo animationInfo,Skeleton skeleton,DIRECTIONS direction) {
		Animation action = (Animation) pool.obtain();
		action.direction = direction;
		action.started = false;
		action.animationInfo = animationInfo;
		action.skeleton = skeleton;
		action.loop = false;
		action.message = "";
		action.events = null;
		action.done = false;
		return action;
	}

	protected Animation() {
	}

	public boolean started;
	public boolean done;
	public boolean loop;
	public float timeElapsed;
	public FrameInfo actualFrame;
	public float timeNextFrame;
	public int indexActualFrame;
	public AnimationInfo animationInfo;
	public String message;
	public AnimationEvents events;
	public DIRECTIONS direction;
	public Skeleton skeleton;

	public interface AnimationEvents {
		void onFinish();

		void onNewFrame(FrameInfo frame);
	}

	public void start(boolean loop) {
		started = true;
		this.loop = loop;
		done = false;
		timeElapsed = 0;
		actualFrame = null;
		timeNextFrame = 0;
		indexActualFrame = 0;
	}

	public void stop() {
		started = false;
	}
	

	/**
	 * Stops the animations on this bone and on every descendant, recursively.
	 */
	private void stopAnimationsBone(Bone bone){
		bone.StopAllAnimations();
		for (Bone boneChild : bone.lstChilds) 
			stopAnimationsBone(boneChild);
	}

	/**
	 * Advances at most one frame per call and keeps timeNextFrame as a running sum. Durations 0.2
	 * and 0.3 with steps of 0.1, 0.15 and 0.3 run frame 0, then frame 1 at 0.25, then end at 0.55.
	 */
	public void act(float delta) {
		if (started) {
			timeElapsed += delta;
			if (actualFrame == null) {
				actualFrame = (FrameInfo) animationInfo.lstFrames.get( indexActualFrame);
				timeNextFrame = actualFrame.duration;
				executeFrame(actualFrame);
			} else {
				if (timeElapsed >= timeNextFrame) {
					// Se teremina el frame actual y debo ir al siguiente
					indexActualFrame++;
					if (indexActualFrame < animationInfo.lstFrames.size) {
						actualFrame = (FrameInfo) animationInfo.lstFrames
								.get(indexActualFrame);
						timeNextFrame += actualFrame.duration;
						executeFrame(actualFrame);
					} else {
						// se termino la anim
						if (loop) {
							// Restarting clears the elapsed time, so the next act call shows frame
							// 0 again and any overshoot is dropped.
							start(loop);
						} else {
							started = false;
							done = true;
							if(events!=null)
							events.onFinish();
						}
					}
				}
			}
		}
	}

	
	/**
	 * Scratch value for the action being applied, shared across calls.
	 */
	float value;
	@SuppressWarnings("unchecked")
	private void executeFrame(FrameInfo frameInfo) {
		if(events!=null)events.onNewFrame(frameInfo);
		message = frameInfo.message;
		// start an action on bone
		for (ActionInfo action : (Iterable<ActionInfo>) frameInfo.lstActions) {
			// The skeleton must hold a Bone under each action's bone guid; bones without an image
			// are skipped.
			Bone bone = (Bone) skeleton.findActor(action.boneInfo.guid);
			if (bone.img != null) {
				value = action.newValue;
				switch (action.actionType) {
				case ActionTypes.X:
					// An unfinished action of the same kind is finished before it is replaced.
					if (bone.moveToXAction != null
							&& !bone.moveToXAction.isDone())
						bone.moveToXAction.finish();
					// Left facing mirrors X offsets and rotations by negating them, so 12 becomes
					// -12; Y and opacity are kept as they are.
					if (direction == DIRECTIONS.LEFT)
						value *= -1;
					bone.moveToXAction = MoveToX.$(value, frameInfo.duration);
					bone.moveToXAction.setTarget(bone);
					break;
				case ActionTypes.Y:
					if (bone.moveToYAction != null
							&& !bone.moveToYAction.isDone())
						bone.moveToYAction.finish();
					bone.moveToYAction = MoveToY.$(value, frameInfo.duration);
					bone.moveToYAction.setTarget(bone);
					break;
				case ActionTypes.ROTATION:
					if (bone.rotateAction != null && !bone.rotateAction.isDone())
						bone.rotateAction.finish();
					if (direction == DIRECTIONS.LEFT)
						value *= -1;
					bone.rotateAction = RotateTo.$(value, frameInfo.duration);
					bone.rotateAction.setTarget(bone);
					break;
				case ActionTypes.OPACITY:
					if (bone.opacityToAction != null
							&& !bone.opacityToAction.isDone())
						bone.opacityToAction.finish();
					bone.opacityToAction = OpacityTo.$(value,
							frameInfo.duration);
					bone.opacityToAction.setTarget(bone);
					break;
				}
			}
		}
	}
	
	/**
	 * Returns this instance to the shared pool; it must not be used afterwards.
	 */
	public void free() {
		pool.free(this);
	}
}
