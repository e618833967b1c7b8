package ar.com.zenvidor.game.settings;

public enum Config$enumIntegerSettings 
{
	
}
