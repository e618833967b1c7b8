/*
 * Armor piece for one body part that adds melee and magic resistance bonuses to the price, level
 * and skin data inherited from BaseApparel.
 */
package ar.com.zenvidor.engine.apparel;

import ar.com.zenvidor.engine.characters.BodyParts;

public class ArmorPart extends BaseApparel {	
	
	
	
	public int	meleeResistBonus;
	public int magicResistBonus;
	
	/**
	 * Magic bonus comes before melee in the parameters; the skin goes through addSkin into the map
	 * that the superclass constructor has just created.
	 */
	public ArmorPart(String idSkin, String skinPath, BodyParts bodypart, int magicResistBonus, int meleeResistBonus, int price, int levelToUse) {
		super(price, levelToUse);

		this.addSkin(idSkin, skinPath);		
		this.bodyPart = bodypart;
		this.meleeResistBonus = meleeResistBonus;
		this.magicResistBonus = magicResistBonus;
	}
	
	public void addSkin(String id, String skinpath){
		hashSkin.put(id, skinpath);
	}
	public String toString(){
		return super.toString()+" Magic res.: +"+this.magicResistBonus+"\nMelee res.: +"+this.meleeResistBonus+"\n";
	}
}
