/*
 * Abstract libGDX game that adds a Preferences store and an addBribe hook.
 */
package com.dallevel.framework;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Preferences;

public abstract class BaseGame extends Game {
	public abstract Preferences getPref();
	public abstract void addBribe();
}
