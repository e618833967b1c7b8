/*
 * JUnit checks that the shipped data files agree with the ids and names used in the code. load
 * fills the skeletal animator's static tables from the .anim files and collects the region names
 * of the characters atlas, checking that its pages are power-of-two sized. The first test checks
 * each character's skeleton and every animation constant, found by reflection. The second checks
 * that every apparel skin fits a hero bone and that every weapon combo casts magic. The third
 * checks image enums, asset paths, font glyphs and the blood animation against the files.
 */
package ar.com.zenvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.engine.apparel.ApparelController;
import ar.com.zenvidor.engine.apparel.BaseApparel;
import ar.com.zenvidor.engine.characters.Combo;
import ar.com.zenvidor.engine.characters.Player;
import ar.com.zenvidor.engine.characters.ZombieAxe;
import ar.com.zenvidor.engine.characters.ZombieCyclop;
import ar.com.zenvidor.engine.characters.ZombieHydra;
import ar.com.zenvidor.engine.characters.ZombieSword;
import ar.com.zenvidor.engine.weapons.BaseWeapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.dallevel.framework.animator.AnimatorController;
import com.dallevel.framework.sekeletalAnimator.ActionInfo;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.BoneInfo;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/** The game data, read by the game's own loaders as Assets reads it (no natives), holds all the code names. */
public class DataTest {
	static Set<String> characters;

	@BeforeClass
	public static void load() {
		// Gdx.files must be set before any loader below reads a file.
		Gdx.files = new LwjglFiles();
		// The table is cleared first, so the bone check in the first test sees only the bones
		// loaded here.
		BoneInfo.hashBones.clear(); // static, shared with the other tests of this JVM
		SkinInfo.loadSkinInfo(anim("skins"));
		SkeletonInfo.load(anim("skeletons"));
		AnimationInfo.load(anim("anims"));
		FrameInfo.load(anim("frames"));
		ActionInfo.load(anim("actions"));
		characters = regions(Assets.PathAtlasCharacters);
	}

	static String anim(String name) {
		return Gdx.files.internal("data/Anims/" + name + ".anim").readString();
	}

	static Set<String> regions(String pack) {
		FileHandle f = Gdx.files.internal(pack);
		TextureAtlasData data = new TextureAtlasData(f, f.parent(), false);
		for (TextureAtlasData.Page p : data.getPages()) { // power-of-two pages (PNG IHDR)
			byte[] b = p.textureFile.readBytes();
			// Each dimension is read as a big-endian 16-bit number from the IHDR bytes. Example:
			// bytes 0x04,0x00 give 1024, which has one set bit and passes; 0x03,0x20 gives 800,
			// which fails.
			int w = ((b[18] & 255) << 8) | (b[19] & 255), h = ((b[22] & 255) << 8) | (b[23] & 255);
			assertTrue(p.textureFile.name(), Integer.bitCount(w) == 1 && Integer.bitCount(h) == 1);
		}
		Set<String> names = new HashSet<String>();
		for (TextureAtlasData.Region r : data.getRegions()) names.add(r.name);
		return names;
	}

	static boolean has(AnimationInfo anim, String message) {
		// Frames with no message are skipped without error, because equals is called on the given
		// string.
		for (Object f : anim.lstFrames) if (message.equals(((FrameInfo) f).message)) return true;
		return false;
	}

	@Test
	public void everySkeletonAndAnimationTheCodeNamesIsBuiltWithTheMessagesItReads() throws Exception {
		// Each row holds a skeleton id, the class of animation constants, the attack animation id
		// and the frame message that the character's code reacts to.
		Object[][] chars = {
				{"69096d0b-95e7-44c4-8bd5-9da52d709321", Player.PlayerAnims.class, Player.PlayerAnims.ATTACK, "CheckHit"},
				{"188c8263-474c-4546-83bf-569e8c75b48c", ZombieSword.ZombieSwordAnims.class, ZombieSword.ZombieSwordAnims.ATTACK_SWORD, "CheckHit"},
				{"13ace68a-9872-47e9-966a-d453c69a1d75", ZombieAxe.ZombieAxeAnims.class, ZombieAxe.ZombieAxeAnims.ATTACK_AXE, "CheckHit"},
				{"6d5cae07-4e45-47ea-ae4b-6a965f5e3da8", ZombieCyclop.ZombieCyclopAnims.class, ZombieCyclop.ZombieCyclopAnims.ATTACK, "CheckHit"},
				{"73dc5812-6084-4df4-8e66-268f6a4e8067", ZombieHydra.ZombieHydraAnims.class, ZombieHydra.ZombieHydraAnims.ATTACK_1, "LaunchMagic"}};
		for (Object[] c : chars) {
			SkeletonInfo skeleton = SkeletonInfo.hashSkeletons.get(c[0]);
			assertNotNull((String) c[0], skeleton);
			// Every public constant of the interface is checked, so a new animation id is covered
			// automatically. It must exist, belong to this skeleton and have more than one frame,
			// and every frame action must move a bone of the same skeleton.
			for (Field f : ((Class<?>) c[1]).getFields()) {
				AnimationInfo anim = AnimationInfo.hashAnimation.get(f.get(null));
				assertTrue(f.getName(), anim != null && anim.skeletonInfo == skeleton && anim.lstFrames.size > 1);
				for (Object frame : anim.lstFrames)
					for (Object a : ((FrameInfo) frame).lstActions) assertTrue(((ActionInfo) a).boneInfo.skeleton == skeleton);
			}
			assertTrue((String) c[2], has(AnimationInfo.hashAnimation.get(c[2]), (String) c[3]));
		}
		// This literal id is the same string as ZombieCyclopAnims.ROAR, and it must belong to the
		// cyclop skeleton of row chars[3].
		AnimationInfo roar = AnimationInfo.hashAnimation.get("2d8896e2-86a1-44a6-ab95-f0a7615357c1");
		assertTrue(roar.skeletonInfo == SkeletonInfo.hashSkeletons.get(chars[3][0]));
		for (Object b : BoneInfo.hashBones.values()) { // every bone is drawn: a skin of the characters atlas, visible
			BoneInfo bone = (BoneInfo) b;
			// Every loaded bone, from any skeleton, needs a skin whose image is a region of the
			// characters atlas and an opacity above 0.
			assertTrue(bone.guid, bone.skinInfo != null && characters.contains(bone.skinInfo.image) && bone.opacity > 0);
		}
		// These are the shadow names that the character constructors look up in
		// hashCharactersLeft.
		for (String shadow : new String[] {"plShadow", "zsShadow", "zhShadow", "zaShadow", "zcShadow"})
			assertTrue(shadow, characters.contains(shadow));
	}

	@Test
	public void everyApparelSkinGoesOnAHeroBoneAndEveryComboCastsMagic() {
		// This is the same skeleton id that Player passes to its base constructor.
		SkeletonInfo hero = SkeletonInfo.hashSkeletons.get("69096d0b-95e7-44c4-8bd5-9da52d709321");
		ApparelController apparel = new ApparelController();
		Set<Object> skins = new HashSet<Object>();
		for (BaseApparel a : apparel.lstApparels.values()) {
			for (int i = 0; i < a.hashSkin.size; i++) {
				// The keys of hashSkin are bone ids and the values are skin ids, matching how
				// Player.equipAllApparel passes them to changeSkin.
				BoneInfo bone = (BoneInfo) BoneInfo.hashBones.get(a.hashSkin.getKeyAt(i));
				SkinInfo skin = SkinInfo.hashSkinInfo.get(a.hashSkin.getValueAt(i));
				assertTrue(a.hashSkin.getValueAt(i) + "", bone.skeleton == hero && characters.contains(skin.image));
				skins.add(a.hashSkin.getValueAt(i));
			}
			if (a instanceof BaseWeapon)
				for (Object c : ((BaseWeapon) a).lstCombos) assertTrue(has(((Combo) c).animation, "LaunchMagic"));
		}
		// The set counts a skin shared by several items only once. Any change to the distinct
		// skins in the apparel data must update this expected count.
		assertEquals(72, skins.size());
	}

	@Test
	public void imagesFontsSoundsAndBloodAreWhereAssetsLoadsThem() throws Exception {
		Set<String> imgs = new HashSet<String>();
		// The enum names must equal the image atlas region names exactly, with no extras on either
		// side.
		for (Assets.enumImgs e : Assets.enumImgs.values()) imgs.add(e.toString());
		assertEquals(imgs, regions(Assets.PathAtlasImg));
		// Every public field of Assets whose name starts with Path must name an existing file.
		for (Field f : Assets.class.getFields())
			if (f.getName().startsWith("Path")) assertTrue(f.getName(), Gdx.files.internal((String) f.get(null)).exists());
		assertTrue(Gdx.files.internal("data/logo1.jpg").exists() && Gdx.files.internal("data/logo2.jpg").exists());
		for (String fnt : new String[] {Assets.PathFnt16, Assets.PathFnt32}) {
			BitmapFontData font = new BitmapFontData(Gdx.files.internal(fnt), false);
			// Both fonts must have a glyph for every printable ASCII character from space to
			// tilde.
			for (char ch = ' '; ch < 127; ch++) assertNotNull(fnt + ch, font.getGlyph(ch));
		}
		// createSprite is overridden so that each sprite name the animator asks for must be a
		// characters region, and an empty Sprite is returned so no texture is loaded.
		AnimatorController animator = new AnimatorController(new TextureAtlas() {
			@Override
			public Sprite createSprite(String name) {
				assertTrue(name, characters.contains(name));
				return new Sprite();
			}
		});
		animator.CreateAnimation(Assets.enumAnimations.Blood.toString(), "data/Anims/blood.anim");
		// The blood animation must have more than one right-facing frame.
		assertTrue(animator.hashAnimations.get(Assets.enumAnimations.Blood.toString()).lstFrameRight.size > 1);
	}
}
