/*
 * Routes clicks on the stat add buttons to TabStatus.checkBtnClick, converting the clicked
 * button's name into an enumBtnAction constant.
 */
package ar.com.zenvidor.game.settings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 class ButtonClickListener extends ClickListener{
	final TabStatus tabStatus;
	
	 ButtonClickListener(TabStatus tabStatus) {
		this.tabStatus = tabStatus; 
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The target's parent is the named button; valueOf throws if that name matches no
		// constant.
		tabStatus.checkBtnClick(TabStatus.enumBtnAction.valueOf(event.getTarget().getParent().getName()));
		super.clicked(event, x, y);
	}
}
