package com.dallevel.framework.sekeletalAnimator.animations;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Lleva un valor del target desde el que tiene al empezar hasta el valor pedido en la duracion dada
 **/
public abstract class AnimationAction {
	protected Actor target;
	protected float duration, taken, startValue, endValue;
	protected boolean done;

	protected AnimationAction(float endValue, float duration) {
		this.endValue = endValue;
		this.duration = duration;
	}

	protected abstract float getValue();

	protected abstract void setValue(float value);

	public void setTarget(Actor actor) {
		target = actor;
		startValue = getValue();
		taken = 0;
		done = false;
	}

	public void act(float delta) {
		// A finished action no longer touches the target.
		if (done) return;
		taken += delta;
		done = taken >= duration;
		// The last step snaps to endValue exactly, even when taken overshoots. A zero duration
		// finishes on the first act.
		setValue(done ? endValue : startValue + (endValue - startValue) * taken / duration);
	}

	public boolean isDone() {
		return done;
	}

	/** Detiene la accion donde esta y la deja terminada */
	public void finish() {
		// The value stays where it is; it does not jump to endValue.
		done = true;
	}
}
