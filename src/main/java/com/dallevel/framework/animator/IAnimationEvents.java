/*
 * Listener notified when a non-looping frame animation reaches its end.
 */
package com.dallevel.framework.animator;

public interface IAnimationEvents {
	void onFinish();
}
