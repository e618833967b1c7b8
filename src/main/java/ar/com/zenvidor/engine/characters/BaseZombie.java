/*
 * Adds enemy behavior to a character. Each frame it runs its AI, applies any pending melee hit to
 * the player, and copies its health into a red bar added as a child actor. An animation frame
 * tagged "CheckHit" during an attack raises a flag that the next act() consumes, so one tagged
 * frame deals damage at most once. On the hit that kills it, the zombie drops a pooled gold pile
 * at its position and grants the player experience. reset() re-arms both for a reused zombie.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets.enumImgs;
import ar.com.zenvidor.engine.Bar;
import ar.com.zenvidor.engine.game.Gold;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Game.Layers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;

public abstract class BaseZombie extends BaseCharacter{
     Bar barLife;
    public ZombieIA ia;
    Gold goldPile;
    private int gold;

    protected boolean checkMeleeColition;
    boolean goldCreated, expGranted;

	public BaseZombie(Game game, Rectangle rect, float x, float y,
			String skeletonGUID, String stayAnimGuid, String walkAnimGuid, String defendAnimGuid, 
			String attackAnimGuid, String blockHittedAnimGuid,
			String hittedAnimGuid, String dieAnimGuid, ZombieIA ia, BaseCharacterInfo info, BaseCharacterLifeCycle ev, int gold,
			Sprite sprite) {
		super(game, rect, x, y, skeletonGUID, stayAnimGuid, walkAnimGuid, defendAnimGuid, attackAnimGuid,
				blockHittedAnimGuid, hittedAnimGuid, dieAnimGuid, info, sprite);
        
		this.gold = gold;
		this.lifeCycleEvents = ev;
		this.ia = ia;
		// This is a back reference so the AI can drive this zombie. If one ia were passed to two
		// zombies, it would point at the last one.
		this.ia.baseZombie = this;

		this.barLife = new Bar(game.game.assets.hashImgs.get(enumImgs.barRed.toString()), 0, 0, false);
		addActor(barLife);
	}

	@Override
	public void act(float delta) {		
		super.act(delta);
		
		// Frozen or dead zombies skip both the AI and damage dealing.
		if(isFreezed==false && death == false){	
			ia.act(delta);
			
			if(checkMeleeColition){
				// The flag is cleared before the state check, so a hit flagged during an attack
				// that has since ended is dropped rather than kept.
				checkMeleeColition = false;
				if(state == enumPlayerStates.ATTACKING || state == enumPlayerStates.EXECUTING_COMBO){
					game.player.Hit(info.attack);
					
					attackPerformed();
				}
			}
		}
		
		// A dead zombie shows an empty bar whatever healthLeft holds.
		if(death) this.barLife.actualValue = 0F;
		else this.barLife.actualValue = this.info.healthLeft;
	}


	public void attackEnemie(){
		PoolTrigger();
	
	}


	public abstract void attackPerformed();

	
	@Override
	public void reset(){
		super.reset();
		
		// Clearing both flags lets the next death drop gold and grant experience again.
		goldCreated = expGranted = false;

        this.info.healthLeft = this.info.maxHealth;
        barLife.setMaxAndActual(this.info.maxHealth, this.info.healthLeft);		
	}
	
    @Override
    public void Hit(int damage){
    	super.Hit(damage);

    	// The flags keep later hits on a dead zombie from creating more gold or experience.
    	if(goldCreated == false && death){
    		goldCreated = true;
    		goldPile = Gold.$();

    		// The pooled pile is reset with this zombie's gold amount before being placed at the
    		// zombie's position.
    		goldPile.reset(this.game.gameEngine, gold);

            goldPile.setX(getX());
            goldPile.setY(getY());

            game.stage.addActor(Layers.CHARACTERS1.toString(), goldPile);
    	}
    	
        if(expGranted == false && death){
            expGranted = true;

            game.player.addExp(info.expToGive);
        }

    }

    @Override
    protected void evalFrameInfo(FrameInfo info){
    	if((state == enumPlayerStates.ATTACKING || state == enumPlayerStates.EXECUTING_COMBO)
    			&& info.message!=null 
        		&& info.message.equals("CheckHit")){
            
        	this.checkMeleeColition = true;
        }
    }

}
