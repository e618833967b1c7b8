/*
 * Unit tests for the skeletal animator's actions. A FadeTo is driven frame by frame the way a
 * screen drives it. Skeletons are built from the SkinInfo, SkeletonInfo, AnimationInfo, FrameInfo
 * and ActionInfo text formats, then stepped with act() to check bone position, rotation, opacity
 * and the finish callback. The loaders fill static tables, so each test loads its own uniquely
 * named entries.
 */
package com.dallevel.framework.sekeletalAnimator.animations;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dallevel.framework.sekeletalAnimator.ActionInfo;
import com.dallevel.framework.sekeletalAnimator.Animation;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.Bone;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.Image;
import com.dallevel.framework.sekeletalAnimator.Skeleton;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

public class ActionsTest {

	@Test
	public void screenFadeReachesItsAlphaAndCallsItsListenerOnce() {
		Actor root = new Actor();
		int[] calls = {0};
		// Fades to alpha 0.2 over 2 s; one 1.5 s step covers 0.75 of it, so alpha goes 1 + (0.2 -
		// 1) × 0.75 = 0.4.
		FadeTo fade = FadeTo.$(0.2f, 2f);
		fade.setTarget(root);
		fade.setCompletionListener(a -> calls[0]++);
		for (int i = 0; i < 4; i++) { // as Screen.act does each frame
			// Once the fade is done, each later frame calls the completion listener again, so the
			// count of 1 checked below shows the listener fires only once.
			if (fade.isDone()) fade.callActionCompletedListener();
			else fade.act(1.5f);
			if (i == 0) assertEquals(0.4f, root.getColor().a, 0.001f);
		}
		assertTrue(fade.isDone());
		assertEquals(0.2f, root.getColor().a, 0.001f);
		assertEquals(1, calls[0]);

		FadeTo stopped = FadeTo.$(1f, 1f);
		stopped.setTarget(root);
		stopped.act(0.5f);
		// Starting from 0.2, half of a 1 s fade to 1 gives 0.6; finish() stops it there, so the
		// next act(1f) leaves alpha at 0.6 instead of 1.
		stopped.finish();
		stopped.act(1f);
		assertTrue(stopped.isDone());
		assertEquals(0.6f, root.getColor().a, 0.001f);
	}

	@Test
	public void skeletonAnimationMovesAndTurnsBonesToItsFramesThenEnds() {
		// root bone b1 with child b2 (no skin: no texture needed); frame f1 moves b1 to x 50 and turns it 90, f2 fades b2 to 0.5
		SkinInfo.loadSkinInfo("s;img;0;0");
		SkeletonInfo.load("sk;test;b1endInfoSkeletonb1;0;0;0;0;none;1endInfoBoneb2endBoneb2;1;10;0;0;none;1");
		AnimationInfo.load("a;anim;sk");
		FrameInfo.load("f1;1;aendFramef2;1;a");
		ActionInfo.load("x;1;50;b1;f1endActionr;3;90;b1;f1endActiono;4;0.5;b2;f2");
		Skeleton sk = new Skeleton(SkeletonInfo.hashSkeletons.get("sk"), new Hashtable(), new Hashtable());
		Bone b1 = (Bone) sk.findActor("b1"), b2 = (Bone) sk.findActor("b2");
		b1.img = new Image("img");
		b2.img = new Image("img");
		boolean[] ended = {false};
		sk.executeAnim(AnimationInfo.hashAnimation.get("a"), false, new Animation.AnimationEvents() {
			public void onFinish() { ended[0] = true; }
			public void onNewFrame(FrameInfo frame) {}
		});
		// b1 moves linearly: 25 of its 50 after 0.5 s, all 50 after 1 s.
		sk.act(0);
		sk.act(0.5f);
		assertEquals(25f, b1.getX(), 0.01f);
		sk.act(0.5f);
		assertEquals(50f, b1.getX(), 0.01f);
		assertEquals(90f, b1.img.getRotation(), 0.01f);
		// the child follows and turns with its parent
		assertEquals(50f, b2.getX(), 0.01f);
		assertEquals(10f, b2.getY(), 0.01f);
		assertEquals(90f, b2.img.getRotation(), 0.01f);
		assertFalse(ended[0]);
		// The next second plays f2, fading b2 to 0.5, and the end of that last frame fires
		// onFinish.
		sk.act(1f);
		assertEquals(0.5f, b2.img.getColor().a, 0.01f);
		assertTrue(ended[0]);
	}

	@Test
	public void skinlessBonesFollowAndAOneShotAnimationEndsOnce() {
		// c2 has no skin and no opacity field: it is drawn as nothing, turns with its parent, and is opaque
		SkinInfo.loadSkinInfo("s;img;0;0");
		SkeletonInfo.load("sk2;test;c1endInfoSkeletonc1;0;0;0;0;none;1endInfoBonec2endBonec2;1;10;0;0;none");
		AnimationInfo.load("a2;anim;sk2");
		FrameInfo.load("g1;1;a2");
		ActionInfo.load("t;3;90;c1;g1");
		Skeleton sk = new Skeleton(SkeletonInfo.hashSkeletons.get("sk2"), new Hashtable(), new Hashtable());
		Bone c1 = (Bone) sk.findActor("c1"), c2 = (Bone) sk.findActor("c2");
		c1.img = new Image("img");
		int[] ended = {0};
		sk.executeAnim(AnimationInfo.hashAnimation.get("a2"), false, new Animation.AnimationEvents() {
			public void onFinish() { ended[0]++; }
			public void onNewFrame(FrameInfo frame) {}
		});
		// Four 0.5 s steps run past the end of the one-frame animation, so the single onFinish
		// counted below shows the end is reported once.
		for (int i = 0; i < 4; i++)
			sk.act(0.5f);
		assertEquals(10f, c2.getY(), 0.01f);
		assertEquals(1f, c2.boneInfo.opacity, 0f);
		// Drawing a bone that has no image, with a null batch, must not throw.
		c2.draw(null, 1);
		assertEquals(1, ended[0]);
		assertFalse(sk.isSomeAnimationRunning());
	}
}
