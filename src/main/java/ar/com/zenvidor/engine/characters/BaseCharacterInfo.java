/*
 * Holds a character's numeric stats in public fields. The constructor fixes the base values and
 * fills the health, stamina and magic pools to their starting maximums. Other code sets level and
 * points, and calculate() rebuilds the derived fields from them. Derived values are not updated on
 * their own, so calculate() must run after level or points change. calculate(Player) runs
 * calculate() first and then adds equipment bonuses, so a later call to the no-argument form drops
 * those bonuses.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.weapons.MagicWeapon;
import ar.com.zenvidor.engine.weapons.MeleeWeapon;
import ar.com.zenvidor.engine.weapons.Shield;
import ar.com.zenvidor.game.settings.Config;

public class BaseCharacterInfo {

	//Stats modified by equipment
    public int attack;
    public int strPoints;
    public int defPoints;
    
    public int deffense;
    public int deffenseMagic;
    
    public float staminaRestorePS;
    public float staminaLeft;
    
    public int magPoints;
    public int magic;
    
    //Points that character start with
    public int baseAttack;
    public int baseDeffense;
    public int baseMagic;
    public int baseDex;
    public int baseSpeed;
    public int baseHealth;
    public int baseExpToGive;
    public int baseExptoCalc;
    
    //Max capacity of resources
    public int maxHealth;
    public int maxStamina;
    public int maxStaminaBarBase;
    public int maxMagic;
    public int maxMagicBarBase;
    
    //Resources that character have
    public float healthLeft;
    
    public float magicRestorePS;
    public float magicLeft;
    
    public int expPoints;
    
    public int expPointsToLevelUp;
    public int expPointsToLevelUpBase;
    
    public int playerLevel;
    public int dexPoints;
    public int dex;
    public int speed;
    
    public float healhRestorePS;

    public int expToGive;

    /**
     * Chained assignments set each maximum and its base from the same argument, so calculate() can
     * add the level to an unchanged base. expForKill and expForLvl feed expToGive and the level-up
     * thresholds.
     */
    public BaseCharacterInfo(int attack, int deffense, int magic, int dex, int speed, int health, int stamina, int mana, int expForKill, int expForLvl){
    	baseAttack = attack;
    	baseDeffense = deffense;
    	baseMagic = magic;
    	baseDex = dex;
    	baseSpeed = speed;
    	// speed starts at the base value, and only calculate(Player) changes it afterwards.
    	this.speed = baseSpeed;
    	
    	this.maxHealth = baseHealth = health;
    	this.healthLeft = health;
    	
    	this.maxStamina = maxStaminaBarBase = stamina;
    	this.staminaLeft = stamina;
    	
    	this.maxMagic = maxMagicBarBase = mana;
    	this.magicLeft = mana;
    	
    	baseExpToGive = expForKill;
    	baseExptoCalc = expForLvl;     
    }    

    
    //Recomputes stats from base values and level
    public void calculate(){    	    	    
		// Each stat is rebuilt as base plus points rather than incremented, so calling this
		// repeatedly never accumulates.
		attack = baseAttack + strPoints;
		deffense = baseDeffense + defPoints;
		magic = baseMagic + magPoints;		
		dex = baseDex + dexPoints;
    	// Maximums grow by one per level, but healthLeft, staminaLeft and magicLeft are left
    	// untouched, so a current value may end up above or below its new maximum.
    	maxHealth = baseHealth + playerLevel;    	
    	maxStamina = maxStaminaBarBase + playerLevel;
    	maxMagic = maxMagicBarBase + playerLevel;
    	healhRestorePS = playerLevel;
    	staminaRestorePS = 3f * playerLevel;
    	magicRestorePS = 2f * playerLevel;
    	                
    	// The threshold grows with the square of the level. With baseExptoCalc 10 and level 3 it
    	// is 90, and the previous-level base below is 10*2*2 = 40.
    	expPointsToLevelUp = baseExptoCalc * playerLevel * playerLevel;
    	
    	// At level 1 or below the previous threshold is 0, so progress is measured from zero.
    	if (playerLevel > 1){
        	expPointsToLevelUpBase = baseExptoCalc * (playerLevel-1) * (playerLevel-1);
    	}
    	else{
    		expPointsToLevelUpBase = 0;
    	}
    	
    	expToGive = baseExpToGive + playerLevel;
    }
    
    //Recomputes stats and adds the bonuses of the player's equipment
    public void calculate(Player player){
    	// Recomputing first resets attack, deffense and magic, so equipment bonuses are added
    	// exactly once per call.
    	calculate();
    	
		// frontWeapon must be a MeleeWeapon, and a backWeapon that is not a Shield must be a
		// MagicWeapon, or these casts throw.
		attack += ((MeleeWeapon) player.frontWeapon).meleeBonus;
	
		if (player.backWeapon instanceof Shield)
			deffense += ((Shield)player.backWeapon).defenseBonus;
		else
			magic += ((MagicWeapon)player.backWeapon).magicBonus;
		
		deffense += player.head.meleeResistBonus +
				player.body.meleeResistBonus +
				player.arms.meleeResistBonus +
				player.legs.meleeResistBonus;
		
		// Plain assignment is used here because calculate() never sets deffenseMagic, so the armor
		// sum is its whole value.
		deffenseMagic = player.head.magicResistBonus +
				player.body.magicResistBonus +
				player.arms.magicResistBonus +
				player.legs.magicResistBonus;
		
    	// Speed comes from Config.characterSpeed rather than baseSpeed, plus level and dexPoints.
    	speed = Config.characterSpeed + playerLevel + dexPoints;
    }

    @Override
    public String toString() {
        return "playerLevel="+playerLevel+"\nattack="+attack+"\ndeffense="+deffense+"\ndeffenseMagic="+deffenseMagic+"\nexpToGive="+expToGive;
    }


}
