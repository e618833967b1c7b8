package ar.com.zenvidor.game.settings;

public enum Config$enumStringSettings 
{
	
}
