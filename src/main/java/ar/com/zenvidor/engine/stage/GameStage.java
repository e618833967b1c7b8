package ar.com.zenvidor.engine.stage;

import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Hashtable;

/** Stage de la pelea: capas con nombre y una camara que sigue a un actor sin salir de la arena
 **/
public class GameStage extends Stage {
	public Rectangle recStageLimit;
	public OrthographicCamera cam;
	private Hashtable<String, Group> hashLayers = new Hashtable<String, Group>();
	private Actor objectToFollow;
	// camX: centro de la camara sin el temblor; side: hacia donde va el actor (1 derecha, -1 izquierda)
	private float camX, lastX, side = 1, offset, fromX, timeChange, zoomFrom = 1, zoomTo = 1, timeZoom, shakeTime;
	private int shakeIntensity;

	public GameStage(int width, int height, Rectangle stageLimit) {
		super(width, height, true);
		recStageLimit = stageLimit;
		cam = (OrthographicCamera) getCamera();
		// camX starts where the camera already is.
		camX = cam.position.x;
	}

	public void addLayer(String name, Group layer) {
		hashLayers.put(name, layer);
		addActor(layer);
	}

	public Group getLayer(String name) {
		return hashLayers.get(name);
	}

	/**
	 * The layer must have been added with addLayer; an unknown name gives null.
	 */
	public void addActor(String layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	/** La camara sigue al actor; smooth: llega a el en camTimeToChangeObjectToFollow, sino salta */
	public void setObjectToFollow(Actor actor, boolean smooth) {
		objectToFollow = actor;
		lastX = actor.getX();
		fromX = camX;
		// Smooth starts the blend from fromX. Otherwise timeChange is already full, so the next
		// act jumps straight to the actor.
		timeChange = smooth ? 0 : Config.camTimeToChangeObjectToFollow;
	}

	/** El zoom pedido se alcanza en camTimeToZoom */
	public void setZoom(float zoom) {
		// Asking for the current target again does not restart the blend.
		if (zoom == zoomTo) return;
		zoomFrom = cam.zoom;
		zoomTo = zoom;
		timeZoom = 0;
	}

	public void shake(float duration, int intensity) {
		shakeTime = duration;
		shakeIntensity = intensity;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		timeZoom = Math.min(timeZoom + delta, Config.camTimeToZoom);
		// Linear blend. From 1 to 1.5, halfway through camTimeToZoom the zoom is 1.25.
		cam.zoom = zoomFrom + (zoomTo - zoomFrom) * timeZoom / Config.camTimeToZoom;
		// Half the visible width, grown by zoom: viewport 800 at zoom 1.5 gives 600.
		float half = cam.viewportWidth * cam.zoom / 2;
		if (objectToFollow != null) {
			// La camara se corre hacia donde va el actor, dejandolo a camDistanceFromEdge del borde de atras, y tarda camTimeToMoveSides en cambiar de lado
			if (objectToFollow.getX() != lastX) side = Math.signum(objectToFollow.getX() - lastX);
			lastX = objectToFollow.getX();
			float maxOffset = half - Config.camDistanceFromEdge;
			float step = 2 * maxOffset * delta / Config.camTimeToMoveSides;
			// offset moves at most step per frame toward side * maxOffset. A full swing from one
			// side to the other (2 * maxOffset) takes camTimeToMoveSides.
			offset = MathUtils.clamp(side * maxOffset, offset - step, offset + step);
			timeChange = Math.min(timeChange + delta, Config.camTimeToChangeObjectToFollow);
			// Blends from fromX to the actor's moving position plus offset over
			// camTimeToChangeObjectToFollow.
			camX = fromX + (lastX + offset - fromX) * timeChange / Config.camTimeToChangeObjectToFollow;
		}
		// Sin salir de la arena
		camX = MathUtils.clamp(camX, recStageLimit.x + half, recStageLimit.x + recStageLimit.width - half);
		// The view's bottom edge sits at y 0 at any zoom.
		cam.position.set(camX, cam.viewportHeight * cam.zoom / 2, 0);
		if (shakeTime > 0) {
			shakeTime -= delta;
			// The shake is added after the arena clamp, so it may show up to shakeIntensity px
			// past the edge.
			cam.position.add(Rnd.GetInt(-shakeIntensity, shakeIntensity), Rnd.GetInt(-shakeIntensity, shakeIntensity), 0);
		}
	}
}
