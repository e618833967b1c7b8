/*
 * Parses the whole skeleton text into SkeletonInfo objects, keyed by id in a freshly reset
 * hashSkeletons. Each record is id;name;rootGuid, then 'endInfoSkeleton', then its bone records.
 * BoneInfo.load creates those bones, and the loop below links each bone to its children.
 */
package com.dallevel.framework.sekeletalAnimator;

import com.badlogic.gdx.utils.Array;

import java.util.Hashtable;

public class SkeletonInfo {

	public static Hashtable<String, SkeletonInfo> hashSkeletons;
	public BoneInfo root;
	public Array lstAnimations;
	public String name;

	public SkeletonInfo() {
		lstAnimations = new Array();
	}

	static public void load(String file) {

		hashSkeletons = new Hashtable<>();

		String[] skeletonInfo = file.split("endSkeleton");

		for (int i = 0; i < skeletonInfo.length; i++) {

			String currentSkeletonInfo = skeletonInfo[i];

			String[] skeletonBones = currentSkeletonInfo
					.split("endInfoSkeleton");

			String[] info = skeletonBones[0].split(";");

			SkeletonInfo skeleton = new SkeletonInfo();

			SkeletonInfo.hashSkeletons.put(info[0], skeleton);

			skeleton.name = info[1];
			String infoBones = skeletonBones[1];

			BoneInfo.load(infoBones, skeleton);

			// A second pass over the same records: linking after all of the record's bones exist
			// lets a child guid appear after its parent, whereas a guid never loaded adds null.
			String[] boneList = infoBones.split("endBone");

			for (int j = 0; j < boneList.length; j++) {

				String[] guids = boneList[j].split("endInfoBone");
				String guid = guids[0].split(";")[0];

				BoneInfo bone = (BoneInfo) BoneInfo.hashBones.get(guid);

				if (guids.length > 1) {
					String[] childs = guids[1].split(";");
					for (int h = 0; h < childs.length; h++) {
						bone.lstChilds.add((BoneInfo) BoneInfo.hashBones
								.get(childs[h]));
					}
				}
			}

			// The root is resolved last, after its child list is complete.
			skeleton.root = (BoneInfo) BoneInfo.hashBones.get(info[2]);

		}

	}

}
