/*
 * Parses skin records separated by 'endSkyn' into a freshly reset hashSkinInfo, each as
 * id;imageKey;originX;originY. The image key indexes the region tables that Bone reads, and the
 * origin is the pivot inside that image.
 */
package com.dallevel.framework.sekeletalAnimator;

import java.util.Hashtable;

public class SkinInfo {
	
	public static Hashtable<String, SkinInfo> hashSkinInfo;
	
	public String image;
	public float originX;
	public float originY;
	
	public SkinInfo(){
		
	}
	
	public static void loadSkinInfo( String skins){
		
		// Reset on each call, so skins loaded earlier are dropped; BoneInfo.load reads from this
		// map.
		hashSkinInfo = new Hashtable<>();
		
		String[] skinsInfo = skins.split("endSkyn");
		
		for(int i=0; i < skinsInfo.length; i++){
			
				String currentSkinInfo = skinsInfo[i];
			    String[] infoPropertys = currentSkinInfo.split(";");
			    
			    SkinInfo skinInfo = new SkinInfo();
			    hashSkinInfo.put(infoPropertys[0],skinInfo);
			    
			    skinInfo.image = infoPropertys[1];
			    skinInfo.originX = Float.parseFloat(infoPropertys[2]);
			    skinInfo.originY = Float.parseFloat(infoPropertys[3]);
		    
		}
	}

}
