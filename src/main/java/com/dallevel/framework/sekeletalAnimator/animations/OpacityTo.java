package com.dallevel.framework.sekeletalAnimator.animations;

import com.dallevel.framework.sekeletalAnimator.Bone;

/** Lleva la opacidad del hueso (el alpha de su imagen, la que Bone.initBone toma de boneInfo.opacity) al valor pedido
 **/
public class OpacityTo extends AnimationAction {

	public static OpacityTo $(float opacity, float duration) {
		return new OpacityTo(opacity, duration);
	}

	protected OpacityTo(float opacity, float duration) {
		super(opacity, duration);
	}

	@Override
	protected float getValue() {
		// Reads and writes the bone's image alpha, not the bone actor's color. The target must be
		// a Bone.
		return ((Bone) target).img.getColor().a;
	}

	@Override
	protected void setValue(float value) {
		((Bone) target).img.getColor().a = value;
	}
}
