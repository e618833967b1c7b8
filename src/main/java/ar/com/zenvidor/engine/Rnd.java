package ar.com.zenvidor.engine;

import java.util.Random;

public class Rnd {
	
	//////CLASS STATS
	static double lastRandom;
	static Random _rnd = new Random();
	/**
	 * Devuelve un valor entero aleatorio dentro del rango -min-max
	 * @param pMin valor mínimo del random
	 * @param pMax valor máximo del random
	 * @return entero aleatorio
	 */
	public static int GetInt(int pMin,int pMax){
		lastRandom = _rnd.nextDouble();
		
		// Both ends inclusive. Example: GetInt(1,6) scales [0,1) to 0..5, then adds 1 for 1..6.
		return (int)(lastRandom * (pMax-pMin+1))+pMin;
	}
	public static byte Getbyte(byte pMin,byte pMax){
		
		// Narrowed after the int result, so values outside the byte range wrap.
		return (byte)GetInt(pMin,pMax);
	}
	public static boolean GetBinary(){

		// Also records the draw in lastRandom, as GetInt does; the double getters don't.
		return (lastRandom = _rnd.nextDouble()) >= 0.5;
	}
	public static double GetDouble(){

		return _rnd.nextDouble();
	}
	
	/**
	 * Range is [min, max); max itself is never returned.
	 */
	public static double GetDouble(double min,double max){

		return min+(_rnd.nextDouble()*(max-min));
	}
	
	
	public static float GetFloat(float pMin,float pMax){
		
		return pMin+((float)_rnd.nextDouble()*(pMax-pMin));
	}
}
