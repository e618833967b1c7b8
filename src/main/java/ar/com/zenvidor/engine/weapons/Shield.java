/*
 * Back-hand item with a defense bonus that shares the weapon base; its text form adds a "Def: +N"
 * line.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.characters.BodyParts;

public class Shield extends BaseWeapon {
	
	
	
	public int defenseBonus;
	
	
	
	
	public Shield(String sKey, String sValue, int defenseBonus, int price, int levelToUse)
	{
		super(sKey,sValue,price,levelToUse);
		this.defenseBonus = defenseBonus;
		bodyPart = BodyParts.backHand;
	}

	@Override
	public String toString() {
		
		return  super.toString() + "Def: +" + defenseBonus + "\n" ;
	}	

}
