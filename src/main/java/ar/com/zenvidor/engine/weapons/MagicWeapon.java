/*
 * Back-hand weapon with a magic bonus; its text form adds a "Mag: +N" line after the parent's
 * description.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.characters.BodyParts;

public class MagicWeapon extends BaseWeapon{

	public int magicBonus ;
	
	
	public MagicWeapon(String sKey, String sValue, int magicBonus, int price, int levelToUse)
	{
		super(sKey,sValue,price,levelToUse);
		this.magicBonus = magicBonus;
		bodyPart = BodyParts.backHand;
	}
	
	@Override
	public String toString() {
		
		return  super.toString() + "Mag: +" + magicBonus + "\n" ;
	}	
	
}
