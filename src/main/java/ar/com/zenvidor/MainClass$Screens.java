package ar.com.zenvidor;

	public enum MainClass$Screens 
	{
		LOADING,
		MENU,
		SLOT,
		GAME,
		ARENA_SELECTION,	//Torneo
		LEVEL_SELECTION
	}
