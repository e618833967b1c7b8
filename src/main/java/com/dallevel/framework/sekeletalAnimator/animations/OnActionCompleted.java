/*
 * Callback that FadeTo calls at most once, passing the action that has finished.
 */
package com.dallevel.framework.sekeletalAnimator.animations;

public interface OnActionCompleted {
	void completed(AnimationAction action);
}
