/*
 * Action type codes matched against ActionInfo.actionType when a frame runs.
 */
package com.dallevel.framework.sekeletalAnimator;

public interface ActionTypes {
	public static final int X = 1;
	public static final int Y = 2;
	public static final int ROTATION = 3;
	public static final int OPACITY = 4;
}
