/*
 * A level-select button labelled with its level number, which it exposes as level, and wired to
 * the given click listener.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelIcon extends TextButton {
	public int level;
	
	BitmapFontCache lblLevel;
	
	public LevelIcon(int level,ClickListener event) {
		super(String.valueOf(level),MainClass.instance.assets.txtButtonStyleLevel);
		this.level=level;
		addListener(event);
	}

}
