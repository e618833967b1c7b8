package ar.com.zenvidor.game.settings;

public enum GameInfo$Slots
{
	SLOT1,
	SLOT2,
	SLOT3,
}
