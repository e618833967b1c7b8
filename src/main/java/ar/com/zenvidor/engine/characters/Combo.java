/*
 * Describes a combo: its name, the key sequence in lstKeys, stamina and magic costs, the level
 * that unlocks it, and its animation. compare() tests whether an input sequence matches exactly.
 * toString() builds a multi-line description, reusing two builders between calls.
 */
package ar.com.zenvidor.engine.characters;

import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;

public class Combo {
	
	public String name="";
	public int staminaConsume;
	public int magicConsume;
	
	public int levelToUse;
	
	public AnimationInfo animation;

    public Array lstKeys;
    StringBuilder keys = new StringBuilder();
    StringBuilder text = new StringBuilder();
    int max, index;

    public Combo(int stamina, int magic, int lvl){
    	this.staminaConsume = stamina;
    	this.magicConsume = magic;
    	this.levelToUse = lvl;
    	
        lstKeys = new Array();
    }

    /**
     * Matches only when both lists have the same size and every position is equal by equals().
     * Order therefore matters and a prefix never matches, while two empty lists do match. For
     * example, keys [A, B] against input [A, B, C] fails on size.
     */
    public boolean compare(Array other){
        boolean result = false;

        if(this.lstKeys.size==other.size){
            for(int i = 0; i< this.lstKeys.size; i++){
                if(this.lstKeys.get(i).equals(other.get(i))==false){
                    return result;
                }
            }
            result = true;
        }

        return result;
    }

    @Override
    public String toString() {
        // Both builders are cleared before reuse so text from an earlier call does not accumulate.
        max = lstKeys.size;
        this.keys.delete(0, keys.length());

        for(index=0;index<max; index++){
            // A separator goes before every key except the first, giving "A + B" for two keys.
            if(keys.length()>0) this.keys.append(" + "); 
            this.keys.append(lstKeys.get(index));         
        }
        
        this.text.delete(0, text.length());
        
        this.text.append(name);
        this.text.append("\n");
        
        this.text.append("Lvl to unlock: ");
        this.text.append(levelToUse);   
        this.text.append("\n");
        
    	// Cost lines appear only for positive costs, so a combo with no magic cost prints no MP
    	// line.
    	if (staminaConsume > 0){
            this.text.append("SP consume: ");
            this.text.append(staminaConsume);  
            this.text.append("\n");
    	}
    	
    	if (magicConsume > 0){
            this.text.append("MP consume: ");
            this.text.append(magicConsume);   
            this.text.append("\n");
    	}
    	
    	this.text.append("Keys: ");
        this.text.append(keys.toString());        

        return this.text.toString();
    }
}
