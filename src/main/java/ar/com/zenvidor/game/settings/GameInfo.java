/*
 * Keeps one save slot's progress (tournament progress, gold, stat points, equipped apparel, player
 * level) in a single static instance. It persists that progress as one semicolon-separated string,
 * stored through Config under the slot's name. initConfig resets the instance to a new game and
 * saves it at once. loadConfig parses the stored string, or falls back to the same reset when the
 * slot holds nothing. Purchase flags live on the shared apparel list in assets, so save and load
 * walk that list by position and depend on its order and size.
 */
package ar.com.zenvidor.game.settings;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.apparel.Apparels;
import ar.com.zenvidor.engine.apparel.BaseApparel;
import ar.com.zenvidor.engine.characters.BaseCharacterInfo;

public class GameInfo {
	//Progreso del juego
	 
	public Slots slot;
	public int actualTournament;
	public int actualLevel;
	
	public static final int maxLevelPerTournament = 56;
	public int maxLevelTournament1; 
	public int maxLevelTournament2;
	public int maxLevelTournament3; 


	public int gold;
	
	public int pointsLeft;
	
	/**
	 * The loop counter and bound are kept as fields because load and save iterate with them; save
	 * reads maxIter as set by the last initSlot or loadConfig.
	 */
	private int maxIter;
	private int index;
	
	
	
	//CAMBIAR SI SE AGREGAN MAS ITEMS,, o sombrero
	public Apparels handFront, handBack, helmet, body, arms,legs; 	 

	/**
	 * Created with the player's base stats from Config; initSlot and loadConfig then overwrite the
	 * progress fields.
	 */
	public BaseCharacterInfo info = new BaseCharacterInfo(Config.characterAttack,Config.characterDeffense,Config.characterMagic,Config.characterDex,Config.characterSpeed,
															Config.characterHealth,Config.characterStaminaBar,Config.characterMagicBar,0,Config.characterExpBase);
	
	StringBuilder str = new StringBuilder();


	public static GameInfo instance ;
	
	GameInfo() 
	{
	 
	}

	/**
	 * Resets progress to a new game: tournament 1 opened at level 1, 3 unspent points, 100 for max
	 * health, stamina and magic and for current health. Every apparel is unbought except the six
	 * rustic items, which are also equipped.
	 */
	void initSlot()
	{
		  
		maxZombiesKilled = 0;
		 
		maxLevelTournament1 = 1;
		maxLevelTournament3 = 0; 
		maxLevelTournament2 = 0 ;
		
		gold = 0; 
 
		info.strPoints = info.dexPoints =info.defPoints = info.magPoints  = 0;
		
		pointsLeft = 3;
    	
		
		info.maxHealth= info .maxStamina= info.maxMagic = 100;
		  
		info.healthLeft=100;

		info.expPoints = 0;
		 
		maxIter = MainClass.instance.assets.apparel.lstApparels.size;
		index =0;
		for( index = 0; index<maxIter;index ++)
		{
			MainClass.instance.assets.apparel.lstApparels.getValueAt(index).isBuyed = false;
		}
		
		
		//Ahora esta asi porque es el que comienza comprado
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.SWORD_RUSTIC).isBuyed = true;
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.SHIELD_RUSTIC).isBuyed = true;
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.HELMET_RUSTIC).isBuyed = true;
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.BODY_RUSTIC).isBuyed = true;
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.ARMS_RUSTIC).isBuyed = true;
		MainClass.instance.assets.apparel.lstApparels.get(Apparels.LEGS_RUSTIC).isBuyed = true; 
		
		
		handFront = Apparels.SWORD_RUSTIC;
		handBack = Apparels.SHIELD_RUSTIC;
		helmet =  Apparels.HELMET_RUSTIC;
		body =  Apparels.BODY_RUSTIC;
		arms = Apparels.ARMS_RUSTIC;
		legs = Apparels.LEGS_RUSTIC;
		 
		
		info.playerLevel = 1;
		
	}
	
	
	/**
	 * Reuses any existing instance, so switching slots overwrites progress in place; the reset is
	 * saved at once and replaces whatever the slot held.
	 */
	public static GameInfo initConfig(Slots s)
	{
		if(instance == null)
			instance = new GameInfo();
		
		instance.slot = s;
			 
		instance.initSlot();

		
		save();

		
		return instance;
		 
		 
	}
 
	 
	public static GameInfo loadConfig(Slots s)
	{
 
		 if(instance == null)
			 	instance = new GameInfo();
		 
		 instance.slot = s;
		 
		 // Null means the slot was never saved, because getStringSetting writes nothing for a
		 // missing key.
		 String sConfigs = Config.getStringSetting(s.toString());
		  
		 if ( sConfigs != null)
		 {
			 
			 // Field positions mirror save(): 0-2 tournament progress, 3 gold, 5-7 max stats, 8
			 // experience, 9-12 stat points, 13 points left, then purchase flags from 14 onward.
			 String []splitter = sConfigs.split(";");
			 
			 instance.maxLevelTournament1 = Integer.parseInt(splitter[0]);
			 instance.maxLevelTournament2 = Integer.parseInt(splitter[1]);
			 instance.maxLevelTournament3 = Integer.parseInt(splitter[2]);
	 	 	 instance.gold = Integer.parseInt(splitter[3]);

		 	 instance.info.maxHealth = Integer.parseInt(splitter[5]);
		 	 instance.info.maxStamina = Integer.parseInt(splitter[6]);
		 	 instance.info.maxMagic = Integer.parseInt(splitter[7]);
		 	 
		 	 instance.info.expPoints = Integer.parseInt(splitter[8]);
		 	 instance.info.strPoints = Integer.parseInt(splitter[9]);
		 	 instance.info.dexPoints = Integer.parseInt(splitter[10]);
		 	 instance.info.defPoints = Integer.parseInt(splitter[11]);
		 	 instance.info.magPoints = Integer.parseInt(splitter[12]);
		 	 instance.pointsLeft = Integer.parseInt(splitter[13]);

	
		 	instance.maxIter = MainClass.instance.assets.apparel.lstApparels.size;
		 	instance.index =0;
			for( instance.index = 0; instance.index<instance.maxIter; instance.index++)
			{
				// The flag for list position i is read from field 14 + i, so reordering or adding
				// apparels shifts every later field.
				MainClass.instance.assets.apparel.lstApparels.getValueAt(instance.index).isBuyed = Boolean.parseBoolean( splitter[14 + instance.index]);
			}
		
		 	// The loop leaves index at maxIter, and adding 14 points just past the flags; with 20
		 	// apparels, equipment sits at 34-39, level at 40 and the zombie count at 41.
		 	instance.index += 14;
			instance.handFront = Apparels.valueOf(splitter[instance.index++]);
		 	instance.handBack =Apparels.valueOf(splitter[instance.index++]);
		 	instance.helmet = Apparels.valueOf(splitter[instance.index++]);
		 	instance.body = Apparels.valueOf(splitter[instance.index++]);
		 	instance.arms = Apparels.valueOf(splitter[instance.index++]);
		 	instance.legs = Apparels.valueOf(splitter[instance.index++]);
			
			 instance.info.playerLevel = Integer.valueOf ( splitter[instance.index++]);
			 
			 instance.maxZombiesKilled = Integer.valueOf( splitter[instance.index++]);

		 }else
		 {
			instance.initSlot();
			 
			
		 }
		 
		return instance;
	}
	 
	 
	public static void save()
	{

		if(instance != null)
		{
			instance.str.delete(0,instance.str.length());
	
			instance.str.append(String.valueOf(instance.maxLevelTournament1));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.maxLevelTournament2));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.maxLevelTournament3));
			instance.str.append(';');
			
			instance.str.append(String.valueOf(instance.gold));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.healthLeft));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.maxHealth));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.maxStamina));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.maxMagic));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.expPoints));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.strPoints));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.dexPoints));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.defPoints));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.info.magPoints));
			instance.str.append(';');
			instance.str.append(String.valueOf(instance.pointsLeft));
			instance.str.append(';');


		 	// Writes maxIter flags, using the count from the last initSlot or loadConfig, so the
		 	// list must not change size in between.
		 	instance.index =0;
			for( ; instance.index<instance.maxIter; instance.index++)
			{
				instance.str.append(String.valueOf( MainClass.instance.assets.apparel.lstApparels.getValueAt(instance.index).isBuyed));
				instance.str.append(';');
			}
			
			
			// Equipment is written by enum name, which loadConfig turns back into values with
			// valueOf.
			instance.str.append(instance.handFront.toString());
			instance.str.append(';');
			instance.str.append(instance.handBack.toString());
			instance.str.append(';');
			instance.str.append(instance.helmet.toString());
			instance.str.append(';');
			instance.str.append(instance.body.toString());
			instance.str.append(';');
			instance.str.append(instance.arms.toString());
			instance.str.append(';');
			instance.str.append(instance.legs.toString());
			instance.str.append(';'); 
			
			instance.str.append(String.valueOf(instance.info.playerLevel));
			instance.str.append(';'); 
			
			instance.str.append(String.valueOf(instance.maxZombiesKilled));
			// Every field ends with a separator, and split drops the resulting trailing empty
			// entry.
			instance.str.append(';'); 
			
			Config.setStringSetting(instance.slot.toString(), instance.str.toString());
		
			// The toast only appears when a platform handler is attached.
			if(MainClass.instance.activityHandler!=null)
				MainClass.instance.activityHandler.showToast("Progress saved");
			
		}//end if intance != null
	}


	public int maxZombiesKilled;
	

	

 
 

	public enum Slots
	{
		SLOT1,
		SLOT2,
		SLOT3,
	}
}
