package com.dallevel.framework.sekeletalAnimator.animations;

import com.dallevel.framework.sekeletalAnimator.Bone;

/** Gira el hueso (y sus hijos con el) hasta la rotacion pedida
 **/
public class RotateTo extends AnimationAction {

	public static RotateTo $(float rotation, float duration) {
		return new RotateTo(rotation, duration);
	}

	protected RotateTo(float rotation, float duration) {
		super(rotation, duration);
	}

	@Override
	protected float getValue() {
		return ((Bone) target).img.getRotation();
	}

	@Override
	protected void setValue(float value) {
		// Rotates the bone actor, so its children turn with it.
		target.setRotation(value);
	}
}
