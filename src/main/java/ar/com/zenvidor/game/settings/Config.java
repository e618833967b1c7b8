/*
 * Holds the game's tuning values as mutable statics (screen size, camera timing, player and enemy
 * stats) and wraps a libGDX Preferences store for persisted settings. LoadConfig must run first,
 * because every getter and setter uses the preferences field it assigns. Settings are keyed by
 * string, and the enum overloads use the constant's name. Each setter flushes at once. The boolean
 * and integer getters write false or 0 for a missing key, while the string getter returns null and
 * writes nothing.
 */
package ar.com.zenvidor.game.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;

public class Config {
	
	//system
	public static int screenWidth = 854;
	public static int screenHeight = 480;

	public static float OneKilometerInPixels = 10000; 
	/**
	 * Evaluates to 0.01; the float literals keep the division from truncating to 0.
	 */
	public static float radiusToMove = 3.0f / 300.0f;
	public static float radiusToMoveFast = 20;
	/**
	 * libGDX Rectangle arguments are x, y, width and height, so the stage spans x from 1 to 2038
	 * and y from 50 to 400.
	 */
	public static Rectangle stageLimit = new Rectangle(1,50,2037,350);
	//Camera
	public static float camDistanceFromEdge = 165;
	public static float camTimeToMoveSides = 1.5f;
	public static float camTimeToZoom = 1;
	public static float camTimeToChangeObjectToFollow = 1;

	

	//Character
	public static int characterSpeed = 70;
	public static int characterHealth = 200;
	public static int characterAttack = 30;
	public static int characterDeffense =  1;
	public static int characterDex = 0;
	public static int characterMagic = 0;
	public static int characterStaminaBar = 8;
	public static int characterMagicBar = 3;
	public static int characterExpBase = 20;
	 
	
	//Zombie
	public static int zombieSwordSpeed = 50;
	public static int zombieSwordHealth = 100;
	public static int zombieSwordAttack = 50;
	public static int zombieSwordDeffense = 1;
	public static int zombieSwordDex = 0;
	public static int zombieSwordMagic = 0;
	public static int zombieSwordGold = 5;
	public static int zombieSwordExp = 2;
	
	public static int zombieAxeSpeed = 35;
	public static int zombieAxeHealth = 160;
	public static int zombieAxeAttack = 70;
	public static int zombieAxeDeffense = 1;
	public static int zombieAxeDex = 0;
	public static int zombieAxeMagic = 0;
	public static int zombieAxeGold = 7;
	public static int zombieAxeExp = 6;
	
	
	public static int zombieCyclopSpeed = 15;
	public static int zombieCyclopHealth = 400;
	public static int zombieCyclopAttack = 90;
	public static int zombieCyclopDeffense = -0;
	public static int zombieCyclopDex = 0;
	public static int zombieCyclopMagic = 0;
	public static int zombieCyclopGold = 25;
	public static int zombieCyclopExp = 24;
	
	
	public static int zombieHydraSpeed = 200;
	public static int zombieHydraHealth = 50;
	public static int zombieHydraAttack = 60;
	public static int zombieHydraDeffense = -0;
	public static int zombieHydraMagic = 5;
	public static int zombieHydraDex = 0;
	public static int zombieHydraGold = 10;
	public static int zombieHydraExp = 8;
	
	
	//combo go
	public static float timeFreeze = 8.0f;
	
	public static float initRayY = -65;
	public static boolean debug = true;

 

	
	
	
	//Preferencias 
	public static Preferences preferences; 
	public static boolean playMusic;
	
	public static boolean playSounds;
	
	public static boolean vibrate;
	
	/**
	 * Opens the named preferences file and loads the music, sound and vibration flags. Any flag
	 * not yet present is stored and cached as true, so a first run starts with all three on.
	 */
	public static void LoadConfig(String sName)
	{
		preferences = 	Gdx.app.getPreferences(sName);

		if(!preferences.contains(enumBooleanSettings.MUSIC.toString()))
		{
			setBooleanSetting(enumBooleanSettings.MUSIC,true); 
			playMusic = true;
		}
		else 
			playMusic = getBooleanSetting(enumBooleanSettings.MUSIC);
		
		if(!preferences.contains(enumBooleanSettings.SOUND.toString()))
		{
			
			setBooleanSetting(enumBooleanSettings.SOUND,true);
			playSounds = true;
			
		}
		else
			playSounds = getBooleanSetting(enumBooleanSettings.SOUND);
		
		if(!preferences.contains(enumBooleanSettings.VIBRATE.toString()))
		{
			
			setBooleanSetting(enumBooleanSettings.VIBRATE,true);
			vibrate = true;
			
		}else
			vibrate = getBooleanSetting(enumBooleanSettings.VIBRATE);
	}
	/**
	 * Returns the stored value; a missing key is written as false and false is returned, so later
	 * reads find it.
	 */
	public static boolean getBooleanSetting(String sString)
	{
		boolean b= false;
		
		if(preferences.contains(sString))
			b= preferences.getBoolean(sString);
		else
			setBooleanSetting(sString,false);
		
		return b;
	}
	public static boolean getBooleanSetting(enumBooleanSettings e) {
		return getBooleanSetting(e.toString());
	}


	public static void setBooleanSetting(enumBooleanSettings e, boolean b) {
		setBooleanSetting(e.toString(),b);
	}
	/**
	 * Flushes after each put, so every call writes to storage.
	 */
	public static void setBooleanSetting(String sString, boolean b) {
		preferences.putBoolean(sString,b);
		preferences.flush();
	}
	
	public static int getIntegerSetting(enumIntegerSettings e){
		return getIntegerSetting(e.toString());
	}
	/**
	 * Follows the boolean getter's pattern: a missing key is stored as 0 and 0 is returned.
	 */
	public static int getIntegerSetting(String sString) {
		int v=0;
		
		if(preferences.contains(sString))
			v = preferences.getInteger(sString);
		else
			setIntegerSetting(sString,0);
		return v;
	}
	public static void setIntegerSetting(enumIntegerSettings e, int v) {
		setIntegerSetting(e.toString(),v);
	}
	public static void setIntegerSetting(String sString, int v) {
		preferences.putInteger(sString,v);
		preferences.flush();
		
	}
	
	
	/**
	 * Unlike the other getters, a missing key leaves storage untouched and yields null;
	 * GameInfo.loadConfig relies on that null to detect an empty slot.
	 */
	public static String getStringSetting(String sString)
	{
		String v = null;
		
		if(preferences.contains(sString))
			v = preferences.getString(sString);
		return v;
	}
	
	public static void setStringSetting(enumStringSettings e, String v)
	{
		setStringSetting(e.toString(),v);
	}
	
	
	public static void setStringSetting(String sString, String v)
	{
		preferences.putString(sString, v);
		preferences.flush();	}

	/**
	 * Constant names serve as preference keys, so renaming one orphans its stored value.
	 */
	public enum enumBooleanSettings 
	{
		MUSIC,
		SOUND,
		VIBRATE,
	}

	public enum enumIntegerSettings 
	{

	}

	public enum enumStringSettings 
	{

	}
}
