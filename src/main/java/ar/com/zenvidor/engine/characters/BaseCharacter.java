package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.BaseObject;
import ar.com.zenvidor.engine.game.BloodFloor;
import ar.com.zenvidor.game.settings.Config;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Game.Layers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.animator.Animation;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.Animation.AnimationEvents;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.Skeleton;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.animations.FadeTo;

/**
 * Clase padre de los NPC y player. Describe atributos en comun.
 * 
 */
public abstract class BaseCharacter extends BaseObject {

	/**
	 * Estados del Player
	 */
	public enum enumPlayerStates {
		/**
		 * De pie.
		 */
		STAYING, WALKING, JUMPING,
		/**
		 * Estado en el q esta por el tiempo q toma empezar a bloquear. Todo el
		 * tiempo q se demore en bloquear va a estar en este estado.
		 */
		BLOCK_START,
		/**
		 * Bloqueando.
		 */
		BLOCKING,
		/**
		 * Hitt mientras esta bloqueando.
		 */
		BLOCKING_HITTED, HITTED, ATTACKING,
		/**
		 * Esta ejecutando algun combo.
		 */
		EXECUTING_COMBO, DIE,
		/**
		 * Completamente muerto. Este es el ultimo estado. Unicamente queda
		 * visible el fadeTo
		 */
		DEATH
	}

	/**
	 * Metodo q genera un callback para que el game gestione lo q ocurre cuando
	 * muere el player
	 * 
	 */
	public interface BaseCharacterLifeCycle {
		/**
		 * Raised from act once the death fade of instance is done.
		 */
		public void onDie(BaseCharacter instance);
	}

	protected MoveToAction actionJump;
	Combo executedCombo;
	/**
	 * Para mostrar o no el efecto fade.
	 */
	public FadeTo fadeTo;
	/**
	 * Para saber si el personaje esta congelado.
	 * 
	 */
	public boolean isFreezed;

	public BaseCharacterLifeCycle lifeCycleEvents;

	public enumPlayerStates state;
	/**
	 * Variable para saber si la ultima afectada fue de magia
	 */
	boolean magicPower;
	/**
	 * Informacion actual del personaje
	 */
	public BaseCharacterInfo info;

	protected String stayAnimGuid;
	protected String walkAnimGuid;
	protected String defendAnimGuid;
	protected String attackAnimGuid;
	protected String blockHittedAnimGuid;
	protected String hittedAnimGuid;
	protected String dieAnimGuid;

	public Array lstCombos;

	public boolean death;

	public Image imgShadow;

	public Skeleton skeleton;

	protected AnimationEvents animationEventBackToStaying;
	protected AnimationEvents animationEventBlocking;
	protected AnimationEvents animationEventAttacking;
	protected AnimationEvents animationEventDie;

	public Image imgIce;
	public Animation animBlood;
	public float animBloodTimeAcum;
	public com.badlogic.gdx.graphics.g2d.Animation animBloodRight;
	public com.badlogic.gdx.graphics.g2d.Animation animBloodLeft;

	public Image imgBlood;

	/**
	 * Label para mostrar informacion
	 */
	public Label lblInfo;

	public BaseCharacter(Game game, Rectangle bounds, float x, float y,
			String skeletonGUID, String stayAnimGuid, String walkAnimGuid,
			String defendAnimGuid, String attackAnimGuid,
			String blockHittedAnimGuid, String hittedAnimGuid,
			String dieAnimGuid, BaseCharacterInfo info, Sprite sprite) {
		// info must be set, since its speed is read before any field is assigned.
		super(game, bounds, info.speed, x, y);
		magicPower = false;
		this.info = info;
		this.stayAnimGuid = stayAnimGuid;
		this.walkAnimGuid = walkAnimGuid;
		this.defendAnimGuid = defendAnimGuid;
		this.attackAnimGuid = attackAnimGuid;
		this.blockHittedAnimGuid = blockHittedAnimGuid;
		this.hittedAnimGuid = hittedAnimGuid;
		this.dieAnimGuid = dieAnimGuid;
		lstCombos = new Array();
		setTouchable(Touchable.disabled);
		death = false;
		/**
		 * Creo imgShadow y la asigno al character
		 */
		imgShadow = new Image("", sprite);
		addActor(imgShadow);

		/**
		 * Obtengo el skeleton info
		 */
		SkeletonInfo skeletonInfo = SkeletonInfo.hashSkeletons.get(skeletonGUID);
		skeleton = new Skeleton(skeletonInfo,
				MainClass.instance.assets.hashCharactersRight,
				MainClass.instance.assets.hashCharactersLeft);

		addActor(skeleton);

		/**
		 * Eventos de la animacion. Para volver al estado de pie al terminar de
		 * atacar.
		 */
		animationEventBackToStaying = new AnimationEvents() {

			@Override
			public void onNewFrame(FrameInfo frameInfo) {
			}

			@Override
			public void onFinish() {
				setState(enumPlayerStates.STAYING);
			}
		};

		animationEventBlocking = new AnimationEvents() {

			@Override
			public void onNewFrame(FrameInfo frameInfo) {
			}

			@Override
			public void onFinish() {
				setState(enumPlayerStates.BLOCKING);
			}
		};

		animationEventAttacking = new AnimationEvents() {

			@Override
			public void onNewFrame(FrameInfo frameInfo) {
				/**
				 * Voy realizando todos los paso referidos a los Ataques
				 */
				evalFrameInfo(frameInfo);
			}

			@Override
			public void onFinish() {
				setState(enumPlayerStates.STAYING);
			}
		};

		animationEventDie = new AnimationEvents() {

			@Override
			public void onNewFrame(FrameInfo frameInfo) {
			}

			@Override
			public void onFinish() {
				setState(enumPlayerStates.DEATH);
			}
		};

		// This must come after the skeleton and the animation events exist. state starts null, so
		// the change check always passes.
		setState(enumPlayerStates.STAYING);

		/**
		 * Effecto de hielo.
		 */
		imgIce = new Image("", MainClass.instance.assets.sprEffIce);
		imgIce.setX(-100);
		imgIce.setY(-20);
		// The ice overlay starts fully transparent, and freeze raises it to 1.
		imgIce.getColor().a = 0f;
		addActor(imgIce);

		/**
		 * Sangre q puede aparecer cuando recibe daño
		 */
		animBlood = new Animation(MainClass.instance.assets.animatorController.hashAnimations
				.get(Assets.enumAnimations.Blood.toString()));
		animBlood.setY(100);
		addActor(animBlood);

		// Starting at 40 seconds with 0.05 s per frame puts the clock 800 frames in. With fewer
		// frames, both strips report finished and no blood shows until Hit resets the clock to 0.
		animBloodTimeAcum = 40f;
		animBloodRight = new com.badlogic.gdx.graphics.g2d.Animation(.05f,
				MainClass.instance.assets.sprBloodRight);
		animBloodLeft = new com.badlogic.gdx.graphics.g2d.Animation(.05f,
				MainClass.instance.assets.sprBloodLeft);
		imgBlood = new Image("", MainClass.instance.assets.sprBloodRight[0]);
		imgBlood.setY(100);

		lblInfo = new Label("",
				MainClass.instance.assets.lblStyleFuente16White);
		lblInfo.setWidth(getWidth());
		lblInfo.setWrap(true);
		lblInfo.setY(100);

	}

	@Override
	public void drawLeft(boolean mirror) {
		if (mirror) {
			// When mirrored, the skeleton is shifted by the character width so the flipped drawing
			// stays over the same bounds.
			skeleton.setX(skeleton.getX() + getWidth());
		}
	}

	@Override
	public void drawRight(boolean mirror) {
		if (mirror) {
			skeleton.setX(skeleton.getX() - getWidth());
		}
	}

	/**
	 * Va hacia la posicion de pie, y obtiene los datos iniciales de info de
	 * retorno.
	 */
	@Override
	public void reset() {
		death = false;
		isFreezed = false;
		setState(enumPlayerStates.STAYING);
		skeleton.setDirection(directionLooking);
		info.calculate();
		// A leftover death or ice fade is finished and dropped so act does not keep running it
		// after a reset.
		if (fadeTo != null) {
			fadeTo.finish();
			fadeTo = null;
		}
		imgIce.getColor().a = 0;
		getColor().a = 1;

		lblInfo.setText(info.toString());

	}

	@Override
	public void act(float delta) {
		// Actuo la sangre
		if (animBlood.isPlaying) {
			animBlood.setVisible(true);
			animBlood.executeAnim(delta, directionLooking, false);
		} else {
			animBlood.setVisible(false);
		}
		// While either blood strip still has frames left, the clock advances and imgBlood stays
		// attached. Once both report finished, imgBlood is detached, so it shows only after a hit.
		if (!animBloodLeft.isAnimationFinished(animBloodTimeAcum) || !animBloodRight.isAnimationFinished(animBloodTimeAcum)) {
			animBloodTimeAcum += delta;
			addActor(imgBlood);
			if (directionLooking == DIRECTIONS.RIGHT) {
				imgBlood.region = animBloodRight.getKeyFrame(
						animBloodTimeAcum, false);
			} else {
				imgBlood.region = animBloodLeft.getKeyFrame(
						animBloodTimeAcum, false);
			}
		} else {
			if (imgBlood.getParent() != null) {
				imgBlood.getParent().removeActor(imgBlood);
			}
		}
		/**
		 * Se congela
		 */
		if (isFreezed) {
			fadeTo.act(delta);
			if (fadeTo.isDone()) {
				isFreezed = false;
				fadeTo.finish();
			}
		} else {
			super.act(delta);
			// Both checks are needed. setState(DEATH) created the 3 second fade on this actor, and
			// onDie is raised only after that fade is done.
			if (state == enumPlayerStates.DEATH && death) {
				fadeTo.act(delta);
				if (fadeTo.isDone()) {
					fadeTo.finish();
					if (lifeCycleEvents != null) {
						lifeCycleEvents.onDie(this);
					}
				}
			}
		}
	}

	/**
	 * Al burnin down se le tiene q restar el deffense tmb
	 */
	public void burnDown(int burnDown) {
		magicPower = true;
		// Magic damage subtracts only deffenseMagic. magicPower makes Hit skip the physical
		// deffense, so burnDown(30) with deffenseMagic 10 removes 20.
		Hit(burnDown - info.deffenseMagic);
	}

	/**
	 * Freezing
	 * 
	 * @param freezing
	 */
	public void freeze(int freezing) {
		magicPower = true;
		Hit(freezing - info.deffenseMagic);
		// A blocked hit deals no damage but leaves death false, so freezing still applies while
		// blocking.
		if (!death) {
			Assets.playSound(MainClass.instance.assets.sndIce);
			isFreezed = true;
			imgIce.setVisible(true);
			imgIce.getColor().a = 1;
			fadeTo = FadeTo.$(0f, Config.timeFreeze);
			fadeTo.setTarget(imgIce);
		}
	}

	/**
	 * Electrocuting
	 * 
	 * @param electrocuting
	 */
	public void electrocute(int electrocuting) {
		magicPower = true;
		Hit(electrocuting - info.deffenseMagic);
	}

	public void Hit(int depleteHealth) {
		if (!death) {
			// A blocked hit takes no health. magicPower is cleared so a later physical hit still
			// subtracts deffense.
			if (state == enumPlayerStates.BLOCKING) {
				setState(enumPlayerStates.BLOCKING_HITTED);
				magicPower = false;
			} else {
				if (!magicPower) {
					// si no fue magico, le resto el deffense
					depleteHealth -= info.deffense;
				}
				// Damage never heals: Hit(5) with deffense 10 removes 0, not -5.
				depleteHealth = depleteHealth < 0 ? 0 : depleteHealth;
				magicPower = false;
				
				BloodFloor floor = (BloodFloor) BloodFloor.pool.obtain();
				floor.Start(1,getX()-150+Rnd.GetFloat(-100, 100), getY()-10);
				game.stage.addActor(Layers.BACKGROUND.toString(), floor);
				
				//creo la sangreEn el piso y le doy un tiempo para empezar a desvanecerla
				
				info.healthLeft -= depleteHealth;
				animBlood.Play();
				addActor(imgBlood);
				animBloodTimeAcum = 0;

				// On death, a pending freeze is cancelled so act reaches the death fade branch
				// instead of the ice fade.
				if (info.healthLeft <= 0) {
					death = true;
					isFreezed = false;
					imgIce.setVisible(false);
					moveSides.StopMove();
					moveUpDown.StopMove();
					setState(enumPlayerStates.DIE);
				}
				if (!death) {
					moveSides.StopMove();
					moveUpDown.StopMove();
					setState(enumPlayerStates.HITTED);
				}
			}
		}
	}

	/**
	 * Updatea el player anim acorde al estado
	 * 
	 * @param state
	 */
	void setState(enumPlayerStates state) {
		// Setting the current state again does nothing, so an animation is not restarted by a
		// repeated hit or attack. JUMPING, BLOCKING and EXECUTING_COMBO have no case and start no
		// animation here.
		if (this.state != state) {
			this.state = state;
			switch (state) {
			case STAYING:
				skeleton.executeAnim(AnimationInfo.hashAnimation.get(stayAnimGuid),
						true, null);
				break;
			case WALKING:
				skeleton.executeAnim(AnimationInfo.hashAnimation.get(walkAnimGuid),
						true, null);
				break;
			case BLOCK_START:
				skeleton.executeAnim(
						AnimationInfo.hashAnimation.get(defendAnimGuid), false,
						animationEventBlocking);
				break;
			case BLOCKING_HITTED:
				skeleton.executeAnim(
						AnimationInfo.hashAnimation.get(blockHittedAnimGuid),
						false, animationEventBackToStaying);
				break;
			case HITTED:
				skeleton.executeAnim(
						AnimationInfo.hashAnimation.get(hittedAnimGuid), false,
						animationEventBackToStaying);
				break;
			case ATTACKING:
				skeleton.executeAnim(
						AnimationInfo.hashAnimation.get(attackAnimGuid),
						false, animationEventAttacking);
				break;
			case DIE:
				skeleton.executeAnim(
						AnimationInfo.hashAnimation.get(dieAnimGuid), false,
						animationEventDie);
				break;
			case DEATH:
				// The whole character fades to alpha 0 over 3 seconds. act drives this fade.
				fadeTo = FadeTo.$(0F, 3f);
				fadeTo.setTarget(this);
				break;
			}
		}
	}

	/**
	 * Ejecuto un combo en caso de haber podido o no
	 * 
	 * @param combo
	 * @return true si se completo la ejecucion del combo. False sino se pudo
	 *         ejecuatr
	 */
	protected boolean execCombo(Combo combo) {
		boolean ret;
		// Every cost must be affordable before anything is spent. With staminaLeft 10 and
		// staminaConsume 12, nothing changes and false is returned.
		if (combo != null && !death
				&& combo.staminaConsume <= info.staminaLeft
				&& combo.magicConsume <= info.magicLeft
				&& info.playerLevel >= combo.levelToUse) {
			executedCombo = combo;
			info.staminaLeft -= combo.staminaConsume;
			info.magicLeft -= combo.magicConsume;
			execCombo(combo.animation);
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Ejecuta la animacion del combo de ataque y se setea el executing combo.
	 * 
	 * @param animation
	 *            animacion del combo
	 */
	protected void execCombo(AnimationInfo animation) {
		if (!death) {
			// The state must be set first because EXECUTING_COMBO starts no animation in setState.
			// The combo animation then feeds evalFrameInfo and returns to STAYING when it
			// finishes.
			setState(enumPlayerStates.EXECUTING_COMBO);
			skeleton.executeAnim(animation, false, animationEventAttacking);
		}
	}

	protected abstract void evalFrameInfo(FrameInfo frameInfo);

	@Override
	public void Move(DIRECTIONS sides, DIRECTIONS upDown) {
		// Movement is accepted only while standing or walking. When both axes end up without
		// direction, the character goes back to STAYING.
		if (!death && (state == enumPlayerStates.STAYING || state == enumPlayerStates.WALKING)) {
			super.Move(sides, upDown);
			if (moveSides.direction == DIRECTIONS.WITH_OUT_DIRECTION && moveUpDown.direction == DIRECTIONS.WITH_OUT_DIRECTION) {
				if (moveSides.direction == DIRECTIONS.WITH_OUT_DIRECTION && moveUpDown.direction == DIRECTIONS.WITH_OUT_DIRECTION && state == enumPlayerStates.WALKING) {
					setState(enumPlayerStates.STAYING);
				}
			} else {
				setState(enumPlayerStates.WALKING);
			}
		}
	}

	/**
	 * Se ejecuta cuando se pulsa el ataque.
	 */
	public void PoolTrigger() {
		if (!death) {
			// A jump keeps its motion when attacking. Any other state, including blocking or being
			// hit, is interrupted by the attack.
			if (state != enumPlayerStates.JUMPING) {
				moveSides.StopMove();
				moveUpDown.StopMove();
			}
			setState(enumPlayerStates.ATTACKING);
		}
	}

	/**
	 * Se ejecuta cuando se suelta el ataque.
	 */
	public void ReleaseTrigger() {
	}

	/**
	 * Se ejecuta cuando se pulsa el defend/
	 */
	public void Block() {
		if (!death && (state == enumPlayerStates.STAYING || state == enumPlayerStates.WALKING)) {
			moveSides.StopMove();
			moveUpDown.StopMove();
			setState(enumPlayerStates.BLOCK_START);
		}
	}

	/**
	 * Se ejecuta cuando essuelta el defend/
	 */
	public void ReleaseBlock() {
		if (!death && state == enumPlayerStates.BLOCKING) {
			setState(enumPlayerStates.STAYING);
		}
	}

	/**
	 * Se ejecuta cuando se pulsa el jump/
	 */
	public void Jump() {
		// A jump cannot start while blocking or already jumping. Attacking or being hit does not
		// prevent it.
		if (!death
				&& state != enumPlayerStates.JUMPING 
				&& state != enumPlayerStates.BLOCK_START && state != enumPlayerStates.BLOCKING) {
			setState(enumPlayerStates.JUMPING);
		}

	}

	/**
	 * Se ejecuta cuando se suelta el jump/
	 */
	public void ReleaseAction(boolean onDoor) {
		// Leaving BLOCKING here only happens when onDoor is true.
		if (!death && onDoor && state == enumPlayerStates.BLOCKING) {
			setState(enumPlayerStates.STAYING);
		}

	}

}
