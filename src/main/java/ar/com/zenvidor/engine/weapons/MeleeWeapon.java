/*
 * Front-hand weapon with a melee bonus; its text form adds a "Melee: +N" line after the parent's
 * description.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.characters.BodyParts;

public class MeleeWeapon extends BaseWeapon{


	

	public int meleeBonus ;
	
	
	public MeleeWeapon(String sKey, String sValue, int meleeBonus, int price, int levelToUse)
	{
		super(sKey,sValue,price,levelToUse);
		this.meleeBonus = meleeBonus;
		this.bodyPart = BodyParts.frontHand;
	}
	@Override
	public String toString() {
		
		return  super.toString() + "Melee: +" + meleeBonus + "\n" ;
	}	
}
