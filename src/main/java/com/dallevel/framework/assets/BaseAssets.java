/*
 * Base asset holder that sets up a shared AssetManager and a resolver for 480x854 assets, then
 * calls the setLoaders and load hooks for subclasses to fill in. The getters return null for
 * anything not yet loaded.
 */
package com.dallevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BaseAssets {
	
	public static ResolutionFileResolver   resolver;
	public static  AssetManager manager;
	
	/**
	 * The fields are static, so creating another instance replaces the manager that the getters
	 * use.
	 */
	public BaseAssets(){
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(),
				new Resolution(480, 854, ".480x854"));
			manager = new AssetManager();
			setLoaders();
			load();
	}
	
	public void setResources(){}
	
	public static TextureAtlas getTextureAtlas(String name){
		if(manager.isLoaded(name))
			return manager.get(name, TextureAtlas.class);
		return null;
	}
	public static TextureRegion getTextureRegion(String name){
		if(manager.isLoaded(name))
			return manager.get(name, TextureRegion.class);
		return null;
	}
	public void load(){
	}
	public void unLoad(){
	
	}
	public void setLoaders() {
	
	}
}
