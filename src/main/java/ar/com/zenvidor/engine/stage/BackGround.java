package ar.com.zenvidor.engine.stage;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.MainClass;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.dallevel.framework.sekeletalAnimator.Image;

/** Fondo de la arena: back11, back12, back21 y back22 uno al lado del otro (4 x 512)
 **/
public class BackGround extends Group {

	public BackGround() {
		// Left to right, each 512 px wide, so the images span x 0 to 2048.
		enumImgs[] backs = { enumImgs.back11, enumImgs.back12, enumImgs.back21, enumImgs.back22 };
		for (int i = 0; i < backs.length; i++) {
			Image img = new Image("", MainClass.instance.assets.hashImgs.get(backs[i].toString()));
			img.setX(512 * i);
			addActor(img);
		}
	}
}
