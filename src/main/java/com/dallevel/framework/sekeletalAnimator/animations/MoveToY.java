package com.dallevel.framework.sekeletalAnimator.animations;

import com.dallevel.framework.sekeletalAnimator.Bone;

/** Mueve el hueso (y sus hijos con el) hasta la y pedida
 **/
public class MoveToY extends AnimationAction {

	public static MoveToY $(float y, float duration) {
		return new MoveToY(y, duration);
	}

	protected MoveToY(float y, float duration) {
		super(y, duration);
	}

	@Override
	protected float getValue() {
		return target.getY();
	}

	@Override
	protected void setValue(float value) {
		((Bone) target).setXY(target.getX(), value);
	}
}
