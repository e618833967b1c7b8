/*
 * Handles clicks on level icons by storing the clicked icon's level as the current level, then
 * advancing the game to its next screen.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.engine.game.LevelIcon;
import ar.com.zenvidor.game.settings.GameInfo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelIconListener extends ClickListener {
	final LevelSelection selection;
	
	LevelIconListener(LevelSelection selection) {
		this.selection = selection;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The click lands on a child actor of the icon, so the target's parent is the one taken as
		// the LevelIcon.
		LevelIcon lvl = (LevelIcon) (event.getTarget().getParent());
		GameInfo.instance.actualLevel = lvl.level;
		selection.game.NextScreen();
		super.clicked(event, x, y);
	}
}
