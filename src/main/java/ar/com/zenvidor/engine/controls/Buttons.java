/*
 * Identifies which on-screen action button is held; NO_BUTTON means none.
 */
package ar.com.zenvidor.engine.controls;

public enum Buttons {

	A,
	B,
	C,
	NO_BUTTON, 
}
