/*
 * Parses animation files into AnimationInfo objects keyed by name and holds the atlas their parts
 * take sprites from; registering an existing name replaces the earlier entry.
 */
package com.dallevel.framework.animator;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Hashtable;

public class AnimatorController {
	public Hashtable<String, AnimationInfo> hashAnimations;
	public TextureAtlas atlas;
	
	public AnimatorController(TextureAtlas atlas) {
		hashAnimations = new Hashtable<>();
		this.atlas = atlas;
	}
	
	public void CreateAnimation(String nombreAnimacion, String rutaArchivo){
		AnimationInfo anim = new AnimationInfo(nombreAnimacion,rutaArchivo,this);
		hashAnimations.put(nombreAnimacion, anim);
	}
	
}
