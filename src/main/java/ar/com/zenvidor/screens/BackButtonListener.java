/*
 * Click handler for the level selection's Back button: it asks the game to return to the previous
 * screen, then runs the default click handling.
 */
package ar.com.zenvidor.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackButtonListener extends ClickListener {
	final LevelSelection selection;
	
	BackButtonListener(LevelSelection selection) {
		this.selection = selection;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		selection.game.BackScreen();
		super.clicked(event, x, y);
	}
}
