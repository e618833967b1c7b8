/*
 * Weapon base that stores one skin entry in the inherited hashSkin and looks up the first combo in
 * its list whose compare accepts an attack sequence.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.apparel.BaseApparel;
import ar.com.zenvidor.engine.characters.Combo;

import com.badlogic.gdx.utils.Array;

public class BaseWeapon  extends BaseApparel{

	
	public BaseWeapon ( String sKey, String sValue, int price, int levelToUse)
	{
		super(price,levelToUse);
		hashSkin.put(sKey,sValue);
	}
	
	public Array lstCombos = new Array();
	
	
	
	
	public Combo executeCombo(Array aAttack)
	{
		for(int i=0;i<lstCombos.size;i++)
		{
			if(((Combo)lstCombos.get(i)).compare(aAttack))
			{
				return (Combo)lstCombos.get(i);
			}
		}
		// Null when no combo matches, including when lstCombos is empty.
		return null;
	}	
}
