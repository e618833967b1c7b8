package com.dallevel.framework.sekeletalAnimator.animations;

/** Lleva el alpha del color del target al valor pedido
 **/
public class FadeTo extends AnimationAction {
	private OnActionCompleted listener;

	public static FadeTo $(float alpha, float duration) {
		return new FadeTo(alpha, duration);
	}

	protected FadeTo(float alpha, float duration) {
		super(alpha, duration);
	}

	@Override
	protected float getValue() {
		return target.getColor().a;
	}

	@Override
	protected void setValue(float value) {
		// Changes the actor's own color; OpacityTo changes a bone's image instead.
		target.getColor().a = value;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	/** Llama al listener una sola vez */
	public void callActionCompletedListener() {
		// Not called by act. After the first call the listener is cleared, so later calls do
		// nothing.
		if (listener != null)
			listener.completed(this);
		listener = null;
	}
}
