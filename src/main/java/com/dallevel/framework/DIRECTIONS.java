/*
 * Four directions plus WITH_OUT_DIRECTION; the animators mirror frames for LEFT.
 */
package com.dallevel.framework;

public enum DIRECTIONS {
	UP,DOWN,RIGHT,LEFT,WITH_OUT_DIRECTION
}
