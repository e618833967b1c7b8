/*
 * Common data for wearable items: price, required level, a purchase flag that starts false, the
 * body part, and a raw skin-id-to-path ArrayMap that the constructor always creates.
 */
package ar.com.zenvidor.engine.apparel;

import ar.com.zenvidor.engine.characters.BodyParts;

import com.badlogic.gdx.utils.ArrayMap;

public class BaseApparel {	
	
	public ArrayMap hashSkin;
	public int levelToUse;
	public boolean isBuyed;
	
	public BodyParts bodyPart;
	public int price;
	
	public BaseApparel(int price, int levelToUse) {
		this.price = price;
		this.levelToUse = levelToUse;
		hashSkin = new ArrayMap();
	}
	
	public String toString(){
		return "Lvl required: "+this.levelToUse+"\n";
	}
}
