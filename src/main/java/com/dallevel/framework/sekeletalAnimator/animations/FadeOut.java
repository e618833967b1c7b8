package com.dallevel.framework.sekeletalAnimator.animations;

/** Lleva el alpha del color del target a 0
 **/
public class FadeOut extends FadeTo {

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}

	protected FadeOut(float duration) {
		// The fade starts from whatever alpha the target has when setTarget is called.
		super(0, duration);
	}
}
