/*
 * Runs the libGDX application and owns every screen, switching between them as one flow. create
 * shows the loading screen, loads Config if needed and starts loading assets. setActualScreen
 * builds or reuses a screen, resets it, sends input to it and stores it in refToScreenActual,
 * which render draws each frame. NextScreen and BackScreen move along the order Loading, Menu,
 * Slot, arena selection, level selection, Game. Platform actions such as banners, interstitials
 * and exit go through activityHandler. The static instance lets other classes reach the shared
 * assets.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.LevelSelection;
import ar.com.zenvidor.screens.Loading;
import ar.com.zenvidor.screens.Menu;
import ar.com.zenvidor.screens.Screen;
import ar.com.zenvidor.screens.SlotSelection;
import ar.com.zenvidor.screens.TournamentSelection;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Disposable;
import com.dallevel.framework.BaseGame;
import com.dallevel.framework.IActivityHandler;
import com.dallevel.framework.sekeletalAnimator.ActionInfo;
import com.dallevel.framework.sekeletalAnimator.Animation;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.BoneInfo;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

public class MainClass extends BaseGame implements ApplicationListener 
{
	/**
	 * Set by the constructor, so a MainClass must be built before AskWindow, Bar or other classes
	 * that read assets through it.
	 */
	public static MainClass instance;
	
	public IActivityHandler activityHandler;
	
	public String preferencesFileName;
	
	public MainClass(String pPreferesFileName,IActivityHandler pActivityHandler)
	{
		instance = this;
		
		activityHandler = pActivityHandler;
		 
		preferencesFileName = pPreferesFileName;
	}
	
		/**
		 * The screen that render draws; only setActualScreen assigns it.
		 */
		public Screen refToScreenActual;
		
		public Loading loading;
		private Menu	menu;
		private SlotSelection slot;
		private LevelSelection levelSelection;
		public Game game;
		
		private TournamentSelection arenaSelection;
		
		public Screens actualScreen;
		
		public Assets assets; 
		
	@Override
	public void create() 
	{			
		game = null;		
		
		// The loading screen is built and given input before Config and assets are loaded.
		setActualScreen(Screens.LOADING);
		
		// getPref uses the same null check, so whichever runs first loads the preferences and the
		// other reuses them.
		if(Config.preferences == null)
		{
			Config.LoadConfig(preferencesFileName);
		}
		
		//Assets
		assets = new Assets();
		assets.load();
	}

	@Override
	public void dispose() 
	{
		try
		{
			// After the screens are disposed, the skeletal animator's static caches are emptied so
			// a later create starts with none. Any exception silently skips the remaining steps.
			assets.unLoad();
			dispo(this.loading);			this.loading = null;
			dispo(this.menu);				this.menu = null;
			dispo(this.slot);				this.slot = null;
			dispo(this.levelSelection);  	this.levelSelection = null;
			dispo(this.game);				this.game = null;
			dispo(this.arenaSelection);		this.arenaSelection=null;
			
			//Vacio las classes estaticas que guardan las clases para pintar
			ActionInfo.hashAction.clear();
			Animation.pool.clear();
			AnimationInfo.hashAnimation.clear();
			BoneInfo.hashBones.clear();
			SkeletonInfo.hashSkeletons.clear();
			SkinInfo.hashSkinInfo.clear();
			FrameInfo.hashFrame.clear();
		} catch(Exception ex){
			
		}
	}
	
	/**
	 * Disposes and nulls every screen except slot, so the next visit to those screens builds a new
	 * instance.
	 */
	public void clearResources()
	{
		try
		{
			dispo(this.loading);			this.loading = null;
			dispo(this.menu);				this.menu = null;
		    dispo(this.levelSelection);  	this.levelSelection = null;
			dispo(this.game);				this.game = null;
			dispo(this.arenaSelection);		this.arenaSelection=null;
		} catch(Exception ex){
			
		}
	}
	
	/**
	 * Skips null screens that were never created.
	 */
	private void dispo(Disposable pDispo){
		if(pDispo != null)
            pDispo.dispose();
	}
		
	public Screens getActualScreen() {
		return actualScreen;
	}

	/**
	 * The banner is hidden first and only the LOADING case turns it back on. Loading is built anew
	 * on every call, while the other screens are created on first use, kept, and reset on each
	 * visit. The order reset, input, refToScreenActual matters for GAME, because ShowSettings
	 * reads refToScreenActual.
	 */
	public void setActualScreen(Screens pActualScreen) 
	{
		System.gc();
		
		activityHandler.showBanner(false);
		
		this.actualScreen = pActualScreen;
		
		switch (pActualScreen)
		{
			case LOADING: 
				activityHandler.showBanner(true);
				loading = new Loading(this);
				Gdx.input.setInputProcessor(loading);
				refToScreenActual = loading;
			break;
			case MENU:	
				
				if(menu == null)
				menu = new Menu(this);
				
				menu.reset();
				
				Gdx.input.setInputProcessor(menu);
				refToScreenActual = menu;
			break;
			case SLOT:
				activityHandler.showInterChar();
				if(slot==null)
				slot = new SlotSelection(this);
				
				slot.reset();
				
				Gdx.input.setInputProcessor(slot);	
				refToScreenActual = slot;
			break;
			
			case GAME: 
				
				// showSett marks a newly built Game, so the settings window opens once per Game
				// instance.
				if(game == null){
					game = new Game(this);
					showSett = true;
				}
					
				activityHandler.hideBanner();
				
				game.reset();
				 
				Gdx.input.setInputProcessor(game); 
				refToScreenActual = game;
				
				if(showSett){
					showSett = false;					
					ShowSettings();
				}
				
			break;
			case ARENA_SELECTION:
				if(arenaSelection == null)
					arenaSelection = new TournamentSelection(this);
				
				arenaSelection.reset();
				
				Gdx.input.setInputProcessor(arenaSelection);	
				refToScreenActual = arenaSelection;
			break;
			case LEVEL_SELECTION: 
				if(levelSelection == null)
					levelSelection = new LevelSelection(this);
				
				levelSelection.reset();				
				
				Gdx.input.setInputProcessor(levelSelection);
				refToScreenActual = levelSelection;
			break;
		}		
		
	}
	
	
	/**
	 * GAME has no next screen, so calling this during play does nothing.
	 */
	public void NextScreen()
	{
		switch (actualScreen) 
		{
			case LOADING: 
				setActualScreen(Screens.MENU); 
			break;
			case MENU: 
				setActualScreen(Screens.SLOT); 
			break;
			case SLOT:  
				setActualScreen(Screens.ARENA_SELECTION); 
			break;
			case ARENA_SELECTION:   
				setActualScreen(Screens.LEVEL_SELECTION);
			break;
			case LEVEL_SELECTION:  
				setActualScreen(Screens.GAME); 
			break;
		} 
	}
	
	/**
	 * MENU and SLOT hand exit to the platform, while LOADING has no case and is ignored.
	 */
	public void BackScreen()
	{
		switch (actualScreen)
		{
			case MENU:
				activityHandler.onExit();
			break;
			case SLOT:
				activityHandler.onExit();
				
			break;
			case GAME: 
				setActualScreen(Screens.LEVEL_SELECTION);
				
			break;
			case ARENA_SELECTION:
				setActualScreen(Screens.SLOT);
			break;
			case LEVEL_SELECTION:
				setActualScreen(Screens.ARENA_SELECTION);
			break;
		}
	}
	
	@Override
	public void render() 
	{
		
		if(refToScreenActual!=null)
		   refToScreenActual.render();
		
	}

	@Override
	public void resize(int width, int height) 
	{
		
	}

	@Override
	public void pause() 
	{
		// Pause and resume only toggle inPause while the game screen is active and exists.
		if(actualScreen == Screens.GAME)
			if(game!=null)
				game.inPause = true;
	}
	@Override
	public void resume() 
	{
		if(actualScreen == Screens.GAME){
			if(game!=null)
				game.inPause = false;
		}
	}
	
	float timeElapsed = 0;
	
	
	boolean showSett;
	
	/**
	 * Expects refToScreenActual to be set. During play it pauses the game before opening the
	 * window.
	 */
	public void ShowSettings()
	{
		if(refToScreenActual.windowSettings!=null){
			
			if(actualScreen == Screens.GAME)
				game.inPause = true;
			
			refToScreenActual.windowSettings.ShowWindow();
		}
	}
	
	public void AfterAssetsLoaded()
	{ 
		boolean playMusic = Config.playMusic;
	}
	
	//INTERFACE
	@Override
	public Preferences getPref()
	{
		if(Config.preferences == null)
		{
			Config.LoadConfig(preferencesFileName);
		}
		
		return Config.preferences;
	}
	
	
	/**
	 * Runs once per preferences file because the "bribe" key is stored after the reward. game must
	 * be non-null here. Nulling it makes the next GAME visit build a new Game and show settings.
	 */
	@Override
	public void addBribe() {
		
		if(!Config.preferences.contains("bribe"))
		{
			GameInfo.instance.gold+=200;
			game.player.addExp(100);		
			Config.preferences.putBoolean("bribe", true);
		
			game = null;			
		}
	}
	

	/**
	 * The declaration order is not the navigation order; NextScreen and BackScreen define the
	 * flow.
	 */
	public enum Screens 
	{
		LOADING,
		MENU,
		SLOT,
		GAME,
		ARENA_SELECTION,	//Torneo
		LEVEL_SELECTION
	}
}
