package com.dallevel.framework.sekeletalAnimator.animations;

import com.dallevel.framework.sekeletalAnimator.Bone;

/** Mueve el hueso (y sus hijos con el) hasta la x pedida
 **/
public class MoveToX extends AnimationAction {

	public static MoveToX $(float x, float duration) {
		return new MoveToX(x, duration);
	}

	protected MoveToX(float x, float duration) {
		super(x, duration);
	}

	@Override
	protected float getValue() {
		return target.getX();
	}

	@Override
	protected void setValue(float value) {
		((Bone) target).setXY(value, target.getY());
	}
}
