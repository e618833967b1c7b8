package ar.com.zenvidor.game.settings;

public enum Config$enumBooleanSettings 
{
	MUSIC,
	SOUND,
	VIBRATE,
}
