/*
 * Runs the enemy side of a level. reset turns the current level and tournament into a number of
 * each zombie kind to spawn. The per-frame act call then tries a spawn every timeToCreate seconds,
 * with a level-based cap on how many are alive at once. Zombies come from four pools, and each
 * death callback returns the zombie to its pool, takes it off the stage and tries another spawn.
 * Once nothing is left to spawn or alive, the level is advanced and the screen changes. The engine
 * also answers collision and nearest-target queries over the live zombies, the player and the fire
 * and ice balls.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacterInfo;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.characters.ZombieAxe;
import ar.com.zenvidor.engine.characters.ZombieCyclop;
import ar.com.zenvidor.engine.characters.ZombieCyclopIA;
import ar.com.zenvidor.engine.characters.ZombieHydra;
import ar.com.zenvidor.engine.characters.ZombieHydraIA;
import ar.com.zenvidor.engine.characters.ZombieSword;
import ar.com.zenvidor.engine.characters.ZombieSwordIA;
import ar.com.zenvidor.engine.game.pools.BaseObjectPool;
import ar.com.zenvidor.engine.magic.BaseMagicBall;
import ar.com.zenvidor.engine.magic.FireBall;
import ar.com.zenvidor.engine.magic.FireRay;
import ar.com.zenvidor.engine.magic.IceBall;
import ar.com.zenvidor.engine.magic.IceRay;
import ar.com.zenvidor.engine.magic.LightRay;
import ar.com.zenvidor.game.settings.ApparelBox;
import ar.com.zenvidor.game.settings.CombosBox;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.game.settings.GameInfo;
import ar.com.zenvidor.screens.Game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.dallevel.framework.DIRECTIONS;

public class GameEngine implements Disposable {
	int totalLevel;
	double dTemp;
	/**
	 * Zombies of each kind still to spawn this level, set by processLevel and counted down by
	 * checkForCreate.
	 */
	int cantSword;
	int cantAxe;
	int cantHydra;
	int cantCyclop;
	public Game view;
	BaseZombie zombie;
	BaseCharacter.BaseCharacterLifeCycle lifeZombieEvent;
	BaseObjectPool poolZombieSword;
	BaseObjectPool poolZombieAxe;
	BaseObjectPool poolZombieCyclop;
	BaseObjectPool poolZombieHydra;
	/**
	 * Zombies currently alive on stage; raised by checkForCreate, lowered in onDie and zeroed by
	 * reset.
	 */
	int cantZombiesAtSameTime;
	int cantMaxZombiesAtSameTime;
	boolean lastCreatedOnRight;
	/**
	 * Point costs used by processLevel: a cyclop costs 12 level points, a hydra 6, an axe 3 and a
	 * sword 1.
	 */
	final double coefCyclop=12;
	final double coefHydra=6;
	final double coefAxe=3;
	final double coefSword=1;
	/**
	 * Seconds between spawn attempts in act.
	 */
	float timeToCreate=5;
	float timeToCreateAcum;
	/**
	 * Result list reused by checkZombieColition; its contents are replaced on every call.
	 */
	Array rtaColition=new Array();
	BaseCharacter collidingZombie;
	boolean rta;
	BaseMagicBall magicBall;
	/**
	 * Loop counters kept as fields and reused by adjustLayerCharsPerspective,
	 * checkMagicBallCollition and checkItemsUnlocked.
	 */
	int max,index;
	
	public GameEngine(Game view) {
		this.view=view;
		
		/*Evento de vida de los enemigos*/
		lifeZombieEvent = new BaseCharacter.BaseCharacterLifeCycle() {
			
			// Counts the kill, refreshes the UI, returns the zombie to the pool matching its
			// class, takes it off the character layer and lowers the live count. It then tries a
			// replacement spawn. The pool release comes before checkForCreate, which reads the
			// pools' usedItems to decide whether the level is cleared.
			@Override
			public void onDie(BaseCharacter character) {
				
				/*Actualizo settings*/
				GameInfo.instance.maxZombiesKilled++;
				
				/*actualizo labels UI*/
				GameEngine.this.view.ctrlUI.updateLabels();
				
				/*Libero al monstruo en la pool*/
				if(character instanceof ZombieSword){ poolZombieSword.free((ZombieSword) character);
				}else if(character instanceof ZombieAxe){ poolZombieAxe.free((ZombieAxe) character); 
				}else if(character instanceof ZombieCyclop){ poolZombieCyclop.free((ZombieCyclop) character);
				}else if(character instanceof ZombieHydra){ poolZombieHydra.free((ZombieHydra) character); }
				
				/*Remuevo el zombie*/
				GameEngine.this.view.stage.getLayer(Game.Layers.CHARACTERS1.toString()).removeActor(character);
				
				/*Decremento la cantidad de zombies activos*/
				cantZombiesAtSameTime--;
				
				/*Analizo creacion de zombie*/
				checkForCreate();
			}
		};
		
		/*create pool for zombies*/
		poolZombieSword = new BaseObjectPool(view){
			// Builds a sword zombie with the stage bounds, its AI, its Config stats and the shared
			// death callback, so every pooled zombie reports its death to onDie.
			@Override
			protected ZombieSword newObject() {
				return new ZombieSword(GameEngine.this.view,GameEngine.this.view.stage.recStageLimit, new ZombieSwordIA(GameEngine.this.view), 
						new BaseCharacterInfo(Config.zombieSwordAttack, Config.zombieSwordDeffense, Config.zombieSwordMagic, Config.zombieSwordDex, Config.zombieSwordSpeed, Config.zombieSwordHealth, 0, 0, Config.zombieSwordExp,0), GameEngine.this.lifeZombieEvent);
			}  
		};
		// The axe zombie is given a ZombieSwordIA, the same AI class as the sword zombie.
		poolZombieAxe = new BaseObjectPool(view){
			@Override
			protected ZombieAxe newObject() {
				return new ZombieAxe(GameEngine.this.view,GameEngine.this.view.stage.recStageLimit, new ZombieSwordIA(GameEngine.this.view), 
						new BaseCharacterInfo(Config.zombieAxeAttack, Config.zombieAxeDeffense, Config.zombieAxeMagic, Config.zombieAxeDex, Config.zombieAxeSpeed, Config.zombieAxeHealth, 0, 0, Config.zombieAxeExp,0), GameEngine.this.lifeZombieEvent);
			}  
		};
		poolZombieCyclop = new BaseObjectPool(view){
			@Override
			protected ZombieCyclop newObject() {
				return new ZombieCyclop(GameEngine.this.view,GameEngine.this.view.stage.recStageLimit, new ZombieCyclopIA(GameEngine.this.view), 
						new BaseCharacterInfo(Config.zombieCyclopAttack, Config.zombieCyclopDeffense, Config.zombieCyclopMagic, Config.zombieCyclopDex, Config.zombieCyclopSpeed, Config.zombieCyclopHealth, 0, 0, Config.zombieCyclopExp,0), GameEngine.this.lifeZombieEvent);
			}  
		};
		poolZombieHydra = new BaseObjectPool(view){
			@Override
			protected ZombieHydra newObject() {
				return new ZombieHydra(GameEngine.this.view,GameEngine.this.view.stage.recStageLimit, new ZombieHydraIA(GameEngine.this.view), 
						new BaseCharacterInfo(Config.zombieHydraAttack, Config.zombieHydraDeffense, Config.zombieHydraMagic, Config.zombieHydraDex, Config.zombieHydraSpeed, Config.zombieHydraHealth, 0, 0, Config.zombieHydraExp,0), GameEngine.this.lifeZombieEvent);
			}  
		};
		
	}
	
	/**
	 * Spawns at most one zombie per call, after first checking whether the level is finished. It
	 * returns without spawning when the live count already reaches the cap or nothing is left to
	 * spawn.
	 */
	protected void checkForCreate() {
		
		/*Chequeo si estoy en condiciones de pasar de nivel*/
		if(checkToAdvanceLevel()){
			return;
		}
		
		/*Chequeo si puedo o no crear un personaje*/
		if(cantZombiesAtSameTime>=cantMaxZombiesAtSameTime){
			return;
		}
		
		/*Creo dependiendo de la cantidad restante*/
		if(cantSword>0){
			cantSword--;
			zombie=(BaseZombie)poolZombieSword.obtain();
		}else if(cantAxe>0){
			cantAxe--;
			zombie=(BaseZombie)poolZombieAxe.obtain();
		}else if(cantHydra>0){
			cantHydra--;
			zombie=(BaseZombie)poolZombieHydra.obtain();
		}else if(cantCyclop>0){
			cantCyclop--;
			zombie=(BaseZombie)poolZombieCyclop.obtain();
		}else{
			return;
		}
		
		
		/*Setteo datos*/
		zombie.info.playerLevel=
				cantMaxZombiesAtSameTime+((GameInfo.instance.actualTournament-1)*8);
		zombie.info.calculate();
		
		/*Los reseteo, por si recien los recuperia de la pool*/
		zombie.reset();
		zombie.getColor().a=1;
		
		/*Seteo los valores al zombie*/
		if(!lastCreatedOnRight){
			zombie.setX(Config.stageLimit.width+50);
		}else{
			zombie.setX(-110);
		}
		lastCreatedOnRight=!lastCreatedOnRight;
		zombie.setY(145);
		
		/*Agrego el zombie al stage*/
		view.stage.addActor(Game.Layers.CHARACTERS1.toString(), zombie);
		
		/*Info que se actualizan del game*/
		cantZombiesAtSameTime++;
	}
	
	/**
	 * Returns true when no zombie is left to spawn and none is in use in any pool. It then raises
	 * actualLevel and records it as that tournament's best if it is higher and not above
	 * maxLevelPerTournament.
	 */
	private boolean checkToAdvanceLevel() {
		boolean rta=true;
		
		/*chequeo si el dungeon se limpio*/
		if(cantAxe+cantCyclop+cantHydra+cantSword==0 &&
			poolZombieSword.usedItems.size+
			poolZombieAxe.usedItems.size+
			poolZombieHydra.usedItems.size+
			poolZombieCyclop.usedItems.size==0)
		{
			GameInfo.instance.actualLevel++;
			switch(GameInfo.instance.actualTournament){
				case 1:
					if(GameInfo.instance.actualLevel>GameInfo.instance.maxLevelTournament1 && GameInfo.instance.actualLevel<=GameInfo.maxLevelPerTournament){
						GameInfo.instance.maxLevelTournament1=GameInfo.instance.actualLevel;
					}
					
					// Reaching maxLevelPerTournament ends the tournament: the next tournament
					// opens at level 1 if it had no progress, and arena selection is shown. This
					// path returns before GameInfo.save() runs.
					if(GameInfo.instance.actualLevel>=GameInfo.maxLevelPerTournament){
						if(GameInfo.instance.maxLevelTournament2==0){
							GameInfo.instance.maxLevelTournament2=1;
						}
						view.game.setActualScreen(MainClass.Screens.ARENA_SELECTION);
						return rta;
					}
					break;
				
				case 2:
					if(GameInfo.instance.actualLevel>GameInfo.instance.maxLevelTournament2 && GameInfo.instance.actualLevel<=GameInfo.maxLevelPerTournament){
						GameInfo.instance.maxLevelTournament2=GameInfo.instance.actualLevel;
					}
					
					if(GameInfo.instance.actualLevel>=GameInfo.maxLevelPerTournament){
						if(GameInfo.instance.maxLevelTournament3==0){
							GameInfo.instance.maxLevelTournament3=1;
						}
						view.game.setActualScreen(MainClass.Screens.ARENA_SELECTION);
						return rta;
					}
					break;
				
				case 3:
					if(GameInfo.instance.actualLevel>GameInfo.instance.maxLevelTournament3 && GameInfo.instance.actualLevel<=GameInfo.maxLevelPerTournament){
						GameInfo.instance.maxLevelTournament3=GameInfo.instance.actualLevel;
					}
					
					if(GameInfo.instance.actualLevel>=GameInfo.maxLevelPerTournament){
						view.game.setActualScreen(MainClass.Screens.ARENA_SELECTION);
						return rta;
					}
					break;
				
			}
			// Any other cleared level saves progress and goes back to level selection; a
			// tournament value outside 1 to 3 also lands here.
			GameInfo.save();
			view.game.setActualScreen(MainClass.Screens.LEVEL_SELECTION);
		}else{
			// Level not cleared yet, so checkForCreate goes on to spawn.
			rta=false;
		}
		
		return rta;
	}

	/**
	 * Metodo que se utiliza para saber cuantos monster de cada tipo crear y
	 * cuantos a la vez pueda haber en el mapa
	 */
	private void processLevel() {
		
		/*Obtengo nro de tipos de monstruos*/
		totalLevel=GameInfo.instance.actualLevel+((GameInfo.instance.actualTournament-1)*GameInfo.maxLevelPerTournament);
		// Points are spent greedily from the costliest kind down, and the fractional part times
		// the cost is the remainder passed on. In whole numbers, 20 points give 1 cyclop (12),
		// leaving 8 for 1 hydra (6). The 2 left are too few for an axe, so they become 2 swords.
		dTemp=(double) totalLevel/coefCyclop;
		cantCyclop=(int) Math.floor(dTemp);
		
		dTemp=dTemp%1;
		dTemp*=coefCyclop;
		
		// Caps are 3 cyclops, 4 hydras and 4 axes, and the points of any excess pass down to the
		// next kind. For 60 points, 5 cyclops are cut to 3 and their 24 spare points become 4
		// hydras.
		if(cantCyclop>3){
			dTemp+=(double)(cantCyclop-3)*coefCyclop; 
			cantCyclop=3;
		}
		dTemp/=coefHydra;
		
		cantHydra=(int) Math.floor(dTemp);
		dTemp=dTemp%1;
		dTemp*=coefHydra;
		
		if(cantHydra>4){
			dTemp+=(double)(cantHydra-4)*coefHydra; 
			cantHydra=4;
		}
		dTemp/=coefAxe;
		
		cantAxe=(int) Math.floor(dTemp);
		dTemp=dTemp%1;
		dTemp*=coefAxe;
		
		if(cantAxe>4){
			dTemp+=(double)(cantAxe-4)*coefAxe;
			cantAxe=4;
		}
		cantSword=(int) Math.floor(dTemp);
		
		/*Cant monstruos a crear*/
		cantMaxZombiesAtSameTime=(int) Math.floor((double)totalLevel/(double)7);
		cantMaxZombiesAtSameTime++;
	}
	
	public void act(float delta){
		
		// Tries a spawn every timeToCreate seconds, though checkForCreate may still decline.
		// Because reset fills the accumulator to timeToCreate, the first act after a reset tries
		// at once.
		timeToCreateAcum+=delta;
		if(timeToCreateAcum>=timeToCreate){
			timeToCreateAcum=0;
			checkForCreate();
		}
		
		/*Seteo las profundidades*/
		adjustLayerCharsPerspective();
		
	}

	/**
	 * Bubble sort of the character layer by Y, highest first, so actors lower on screen are drawn
	 * later and appear in front. It stops early after a pass with no swap.
	 */
	private void adjustLayerCharsPerspective() {

		/*Metodo solo para el character layer pues los demas no lo necessitan*/
		/*Ordeno por Y descendente para que los de adelante se dibujen ultimos*/
		SnapshotArray<Actor> lstActors=view.stage.getLayer(Game.Layers.CHARACTERS1.toString()).getChildren();
		boolean flagOrdered=false;
		index=1;
		while(index<lstActors.size && !flagOrdered){
			flagOrdered=true;
			for(int j=0;j<lstActors.size-index;j++){
				if(j+1<lstActors.size && lstActors.get(j).getY()<lstActors.get(j+1).getY()){
					Actor actor=lstActors.get(j);
					// A swap removes the actor at j. Since lstActors is the layer's live child
					// list, the old j+1 actor slides into j, and re-adding the removed actor after
					// it leaves the pair swapped.
					actor.getParent().removeActor(actor);
					view.stage.getLayer(Game.Layers.CHARACTERS1.toString()).addActorAfter(lstActors.get(j), actor);
					flagOrdered=false;
				}
			}
			index++;
		}
	}

	/**
	 * Retorna los zombies que colisionan con el rec recibido como parametro
	 */
	public Array checkZombieColition(Rectangle rec){
		// Hits are listed hydras, swords, axes, then cyclops, with dead ones skipped. The same
		// Array object comes back on every call, so a caller keeping results must copy them before
		// the next call.
		rtaColition.clear();

		checkZombieCollition(rec, poolZombieHydra, rtaColition);
		checkZombieCollition(rec, poolZombieSword, rtaColition);
		checkZombieCollition(rec, poolZombieAxe, rtaColition);
		checkZombieCollition(rec, poolZombieCyclop, rtaColition);
		
		return rtaColition;
	}
	
	private void checkZombieCollition(Rectangle rec,BaseObjectPool pool, Array lst) {
		for(Object i : pool.usedItems){
			collidingZombie=(BaseZombie)i;
			if(!collidingZombie.death && rec.overlaps(collidingZombie.getRectangle())){
				lst.add((BaseZombie)collidingZombie);
			}
		}
		
	}

	/**
	 * A dead player can't be hit or collect anything; otherwise this is a plain rectangle overlap.
	 */
	public boolean checkPlayerColition(Rectangle rec){
		if(view.player.death){
			return false;
		}
		return rec.overlaps(view.player.getRectangle());
	}

	/**
	 * Retorna el primer zombie vivo a partir de X en la direccion dada, o null.
	 * @param direction -> direccion
	 * @param X => punto X donde comenzar el search
	 */
	public BaseZombie getFirsZombie(DIRECTIONS direction,float X){
		
		// Each pool scan receives the best so far, so the result is the nearest live zombie past X
		// across all four pools. Comparisons are strict, so on equal X the earlier pool's zombie
		// is kept, hydras first.
		BaseZombie t1=getFirstZombie(direction, X,poolZombieHydra,null);
		BaseZombie t2=getFirstZombie(direction, X,poolZombieSword,t1);
		BaseZombie t3=getFirstZombie(direction, X,poolZombieAxe,t2);
		BaseZombie t4=getFirstZombie(direction, X,poolZombieCyclop,t3);
		
		return t4;
	}
	
	private BaseZombie getFirstZombie(DIRECTIONS direction, float X, BaseObjectPool pool, BaseZombie rta) {
		
		for(BaseZombie i : (Array<BaseZombie>)(Array<?>)pool.usedItems){
			if(!i.death){
				// RIGHT looks for the smallest X above the start; any other direction looks for
				// the largest X below it.
				if(direction==DIRECTIONS.RIGHT){
					if(i.getX()>X){
						if(rta==null || i.getX()<rta.getX()){
							rta = i;
						}
					}
				}else{
					if(i.getX()<X){
						if(rta==null || i.getX()>rta.getX()){
							rta=i;
						}
					}
				}
			}
		}
		
		return rta;
	}

	/**
	 * True while any part of the object's rectangle overlaps the stage bounds.
	 */
	public boolean isInStage(BaseObject obj){
		return obj.getRectangle().overlaps(view.stage.recStageLimit);
	}
	
	
	/**
	 * Returns the first fire or ice ball whose rectangle overlaps the given ball, checking fire
	 * balls first and skipping the given ball itself. Rays are not checked, and null means no
	 * overlap.
	 */
	public BaseMagicBall checkMagicBallCollition(BaseMagicBall magicballfromplayer){
		//FireBalls
		max=FireBall.pool.usedItems.size;
		
		for(index=0;index<max;index++){
			magicBall=(BaseMagicBall)FireBall.pool.usedItems.get(index);
			if(!magicballfromplayer.equals(magicBall)){
				
				if(magicballfromplayer.getRectangle().overlaps(magicBall.getRectangle())){
					return magicBall;
				}
			}
		}
		
		//IceBalls
		max=IceBall.pool.usedItems.size;
		
		for(index=0;index<max;index++){
			magicBall=(BaseMagicBall)IceBall.pool.usedItems.get(index);
			if(!magicballfromplayer.equals(magicBall)){
				
				if(magicballfromplayer.getRectangle().overlaps(magicBall.getRectangle())){
					return magicBall;
				}
			}
		}
		
		return null;
	}

	/**
	 * True when any equipment box or combo has levelToUse equal to nroLevel; false if neither list
	 * has one.
	 */
	public boolean checkItemsUnlocked(int nroLevel) {
		
		/*Busco en items totales*/
		for(index=0;index<this.view.windowSettings.tabEquip.boxes.size;index++){

			if(((ApparelBox)this.view.windowSettings.tabEquip.boxes.get(index)).baseApparel.levelToUse==nroLevel){
				return true;
			}
		}
		
		/*Busco en combos totales*/
		for(index=0;index<this.view.windowSettings.tabCombos.lstCombosBox.size;index++){

			if(((CombosBox)this.view.windowSettings.tabCombos.lstCombosBox.get(index)).combo.levelToUse==nroLevel){
				return true;
			}
		}
		
		
		return false;
	}

	@Override
	public void dispose() {

	}

	/**
	 * Prepares a new level: clears spawn timing and counters, frees every zombie, spell and coin,
	 * then computes the spawn counts and starts the first spawn. processLevel must run before
	 * checkForCreate, because with counts still zero the level-cleared check would pass at once.
	 */
	public void reset() {
		
		/*reseteo el cronometro*/
		timeToCreateAcum=timeToCreate;
		
		/*reseteo la variable para saber hacia donde izquierda o derecha crear el zombie*/
		lastCreatedOnRight=false;
		
		/*reseteo la cantidad total de zombie que hay en el dungeon*/
		cantZombiesAtSameTime=0;
		
		/*Libero todos los monstruos existentes*/
		this.poolZombieSword.freeAll();
		this.poolZombieAxe.freeAll();
		this.poolZombieCyclop.freeAll();
		this.poolZombieHydra.freeAll();
		
		/*Libero todos los magicBall*/
		FireBall.pool.freeAll();
		IceBall.pool.freeAll();
		IceRay.pool.freeAll();
		FireRay.pool.freeAll();
		LightRay.pool.freeAll();
		
		Gold.freeAll();
		
		/*Genero todos los personajes existentes en base al nivel*/
		processLevel();
		
		/*Activo la creacion de zombies*/
		checkForCreate();
		
	}
	
}
