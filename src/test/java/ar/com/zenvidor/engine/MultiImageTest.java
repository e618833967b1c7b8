/*
 * Builds a MultiImage from three 10x5 sprites and checks the row layout: the third child sits at x
 * = 10 + 10 = 20, and the whole image is 30 wide.
 */
package ar.com.zenvidor.engine;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class MultiImageTest {

	@Test
	public void imagesStandSideBySide() {
		Sprite[] sprites = new Sprite[3];
		for (int i = 0; i < 3; i++) {
			sprites[i] = new Sprite() { // a 10x5 region without a texture
				public int getRegionWidth() { return 10; }
				public int getRegionHeight() { return 5; }
			};
		}
		MultiImage img = new MultiImage(sprites);
		assertEquals(20f, img.getChildren().get(2).getX(), 0f);
		assertEquals(30f, img.getWidth(), 0f);
	}
}
