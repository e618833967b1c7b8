/*
 * Loads and exposes the game's shared media: sound effects, two texture atlases and two bitmap
 * fonts are queued on the inherited asset manager, and a background music file is opened directly.
 * The call order is setLoaders and load first, then setResources once the manager reports full
 * progress. setResources pulls the loaded assets into public fields and from them builds sprite
 * tables, stitched ray textures, animation data and UI styles, updating the loading screen's label
 * as it goes. unLoad disposes what setResources built and unloads the queued paths. The static
 * playSound and vibrate helpers act only when the matching Config flag is set.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.apparel.ApparelController;
import ar.com.zenvidor.game.settings.Config;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dallevel.framework.animator.AnimatorController;
import com.dallevel.framework.assets.BaseAssets;
import com.dallevel.framework.sekeletalAnimator.ActionInfo;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;
import com.dallevel.framework.sekeletalAnimator.FrameInfo;
import com.dallevel.framework.sekeletalAnimator.SkeletonInfo;
import com.dallevel.framework.sekeletalAnimator.SkinInfo;

import java.util.Hashtable;

public class Assets extends BaseAssets{
	/**
	 * Static and initially null; no method in this class assigns it.
	 */
	public static  SkeletonInfo skeletonHero=null;
	
		
	/**
	 * Default loading text; setResources writes its progress messages straight to the loading
	 * label, not here.
	 */
	public static String loadingWhat = "Loading data...";
        
	/**
	 * Blood's name, taken through toString(), is the key under which setResources registers the
	 * blood animation.
	 */
	public enum enumAnimations{
		Blood
	}
	
	/**
	 * Constant names match atlas region names; setResources looks up hashImgs with levelSelector,
	 * chkUi and chkUiSelected via toString(), so those regions must exist in the image pack under
	 * exactly these names.
	 */
	public enum enumImgs{
		back12,
		joystick,
		tournament1,
		slot,
		tournament2,
		slotSelected,
		tournament3,
		levelSelector,
		a,
		aPress,
		b,
		enemies1,
		enemies1Die,		
		chkUi,
		apparelTittle,
		apparelGold,
		ice,
		uiBack2,		
		rayYellow12,
		rayYellow22,
		rayYellow32,
		rayYellow42,
		rayBlue12,
		rayBlue22,
		rayBlue32,
		rayBlue42,
		rayRed12,
		rayRed22,
		rayRed32,
		enemies2,
		coin1,
		coin2,
		rayRed42,
		enemies2Die,
		coin3,
		coin4,
		chkUiSelected,
		bPress,
		c,
		cPress,
		blueBallSmall,
		character,
		apparelBox,
		back11,
		statusBack1,
		blood1,blood2,
		blood3,blood4,
		controls,
		fadeWhite2,
		back21,
		statusBack2,
		lightFX2,
		back22,
		mainBack2,		
		bloodFloor,
		lock,
		redBallSmall,
		uiBackInfoGame,
		logo,
		rayYellow11,
		rayYellow21,
		rayYellow31,
		rayYellow41,
		rayBlue11,
		rayBlue21,
		rayBlue31,
		rayBlue41,
		rayRed11,
		rayRed21,
		rayRed31,
		btnAdd,
		btnAddPressed,
		btnBack,
		btnBackPressed,
		iconBody,
		iconLegs,
		iconArms,
		iconHelmet,
		iconShield,
		iconWeapons,
		rayRed41,
		fadeWhite1,
		lightFX1,
		mainBack1,		
		barBlue,
		barGreen,
		barRed,
		barWhite,
		btnAddPressedSmall,
		btnAddSmall,
		barBackGround,
		uiBack1
		
		
	}
	
	/**
	 * Each path is the key for queueing, fetching and unloading, so the same string must be used
	 * in load, setResources and unLoad.
	 */
	public static final String PathAtlasImg = "data/img/pack";	
	public static final String PathAtlasCharacters = "data/Characters/pack";
	public static final String PathSndDefend = "data/music/defend.mp3";
	public static final String PathSndFireBall = "data/music/fireball.mp3";
	public static final String PathSndIce = "data/music/ice.mp3";
	public static final String PathSndPunch = "data/music/punch.wav";
	public static final String PathSndRoar = "data/music/roar.mp3";
	public static final String PathSndSword1 = "data/music/sword1.mp3";
	public static final String PathSndSword2 = "data/music/sword2.mp3";
	public static final String PathSndSword3 = "data/music/sword3.mp3";
	public static final String PathSndSword4 = "data/music/sword4.mp3";
	public static final String PathSndThunder = "data/music/thunder.mp3";			
	public static final String PathSndAhh = "data/music/ahh.wav";
	public static final String PathSndCash = "data/music/cash.wav";
	/**
	 * Not queued on the manager: setResources opens it directly as streamed Music, so unLoad stops
	 * and disposes it itself instead of unloading the path.
	 */
	public static final String PathMscMusic = "data/music/music.mp3";
	public static final String PathFnt32 = "data/Fonts/32White.fnt";
	public static final String PathFnt16 = "data/Fonts/16White.fnt";
	
	/**
	 * Both are null until setResources fetches them from the manager.
	 */
	public TextureAtlas atlas,atlasCharacters;
	public Music mscMusic;
	/**
	 * sndSword holds four variants, index 0 to 3 in the order of the sword1 to sword4 paths.
	 */
	public Sound sndDefend, sndFireBall,sndIce,sndPunch,sndRoar,sndThunder,sndAhh,sndCash,sndSword[];
	/**
	 * Maps every region name in the main atlas to its own Sprite, since createSprite returns a new
	 * Sprite on each call.
	 */
	public Hashtable<String, Sprite> hashImgs;
	/**
	 * Raw tables with the same keys: Right holds each character region's sprite as drawn, Left a
	 * separate copy flipped horizontally, so values need a cast to Sprite.
	 */
	public Hashtable hashCharactersLeft,hashCharactersRight;
	public BitmapFont fuente32White,fuente16White;
	/**
	 * All five reuse the two white fonts and get their colour from the style's font colour.
	 */
	public LabelStyle lblStyleFuente32White,lblStyleFuente16White,lblStyleFuente32Black,lblStyleFuente16Black,lblStyleFuente16Green;
	public TextButtonStyle txtButtonStyle,txtButtonStyleLevel,txtButtonStyle32,txtButtonStyleYellow;;
	public CheckBoxStyle chkStyle;


	/**
	 * Ray arrays have eight entries whose last four alias the first four; blood arrays have four
	 * frames per facing; sprCoins holds coin1 to coin4 at indices 0 to 3.
	 */
	public Sprite[] sprRayBlue,sprRayYellow,sprRayRed,sprBloodLeft,sprBloodRight,sprCoins;
	/**
	 * Each Left sprite is its own horizontally flipped copy, so flipping it leaves the Right one
	 * unchanged.
	 */
	public Sprite sprEffIce,sprEffIceBallRight,sprEffIceBallLeft,sprEffFireBallRight,sprEffFireBallLeft,sprBloodFloor;
	
	public AnimatorController animatorController;
	public ApparelController apparel;
	
	/**
	 * Only queues assets; the manager loads them later, and setResources waits until progress
	 * reaches 1 before reading any of them.
	 */
	@Override
	public void load() {
		super.load();
		manager.load(PathAtlasCharacters,TextureAtlas.class);		
		manager.load(PathAtlasImg,TextureAtlas.class);	
		manager.load(PathSndDefend,Sound.class);
		manager.load(PathSndFireBall,Sound.class);
		manager.load(PathSndIce,Sound.class);
		manager.load(PathSndPunch,Sound.class);
		manager.load(PathSndRoar,Sound.class);
		manager.load(PathSndSword1,Sound.class);
		manager.load(PathSndSword2,Sound.class);
		manager.load(PathSndSword3,Sound.class);
		manager.load(PathSndSword4,Sound.class);
		manager.load(PathSndThunder,Sound.class);		
		manager.load(PathSndAhh,Sound.class);
		manager.load(PathSndCash,Sound.class);		
		manager.load(PathFnt32,BitmapFont.class);	
		manager.load(PathFnt16,BitmapFont.class);	
	}
	
	/**
	 * Registers a loader per asset type, each built on the inherited resolver so queued paths
	 * resolve through it.
	 */
	@Override
	public void setLoaders() {
		super.setLoaders();
		manager.setLoader(TextureAtlas.class,new TextureAtlasLoader(resolver));	
		manager.setLoader(Texture.class,new TextureLoader(resolver));	
		manager.setLoader(Music.class,new MusicLoader(resolver));	
		manager.setLoader(Sound.class,new SoundLoader(resolver));		
		manager.setLoader(BitmapFont.class,new BitmapFontLoader(resolver));			
	}
	
	/**
	 * Does nothing beyond the superclass call until loading is complete, so it can be called
	 * repeatedly and all fields stay null until then.
	 */
	@Override
	public void setResources() {
		super.setResources();		
		if(manager.getProgress()>=1f){
			// Needs MainClass.instance and its loading screen to exist already, or this
			// dereference throws.
			MainClass.instance.loading.lbl.setText("Loading music");
			sndDefend = manager.get(PathSndDefend,Sound.class);
			sndFireBall = manager.get(PathSndFireBall,Sound.class);
			sndIce = manager.get(PathSndIce,Sound.class);
			sndPunch = manager.get(PathSndPunch,Sound.class);
			sndRoar = manager.get(PathSndRoar,Sound.class);
			// manager.get throws for an asset that is not loaded, so every path fetched here must
			// have been queued in load.
			sndSword = new Sound[4];
			sndSword[0]= manager.get(PathSndSword1,Sound.class);
			sndSword[1]= manager.get(PathSndSword2,Sound.class);
			sndSword[2]= manager.get(PathSndSword3,Sound.class);
			sndSword[3]= manager.get(PathSndSword4,Sound.class);
			sndThunder = manager.get(PathSndThunder,Sound.class);
			sndAhh = manager.get(PathSndAhh,Sound.class);
			sndCash = manager.get(PathSndCash,Sound.class);			
			// Any failure to open the music is swallowed and leaves mscMusic null, which is why
			// unLoad checks it before use.
			try{mscMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle(PathMscMusic,FileType.Internal));}catch(Exception e){}
			fuente32White = manager.get(PathFnt32,BitmapFont.class);		
			fuente16White = manager.get(PathFnt16,BitmapFont.class);		
			
			
			MainClass.instance.loading.lbl.setText("Loading images");
			// The atlas field must be set before the ray sprites are made, since createRaySprite
			// reads this.atlas.
			atlas = manager.get(PathAtlasImg,TextureAtlas.class);			
			this.hashImgs = new Hashtable<>();
			// builds an enum source listing of the atlas regions while caching their sprites
			String enumText = "public enum enumImgs{\n";		      
			// Hashtable.put replaces existing keys, so when a region name repeats the sprite of
			// the last such region is kept.
			for(AtlasRegion region :atlas.getRegions()){
			 	enumText+=region.name+",\n";
			 	hashImgs.put(region.name,atlas.createSprite(region.name));
			}
					 
			enumText+="}\n";
			
			MainClass.instance.loading.lbl.setText("Loading effects");
			// The left and right ball sprites are created separately so that flipping the left one
			// does not mirror the right one.
			this.sprEffIce = atlas.createSprite("ice");			
			this.sprEffFireBallRight = atlas.createSprite("redBallSmall");	
			this.sprEffFireBallLeft = atlas.createSprite("redBallSmall");	
			this.sprEffFireBallLeft.flip(true, false);
			
			this.sprEffIceBallRight = atlas.createSprite("blueBallSmall");			
			this.sprEffIceBallLeft = atlas.createSprite("blueBallSmall");	
			this.sprEffIceBallLeft.flip(true, false);
			
			// Each colour needs regions such as rayBlue11 and rayBlue12 through rayBlue41 and
			// rayBlue42, two halves per frame.
			this.sprRayBlue = this.createRay("rayBlue");
			this.sprRayRed = this.createRay("rayRed");
			this.sprRayYellow = this.createRay("rayYellow");
			
			this.sprCoins = new Sprite[4];
			for(int i=0;i<4;i++){
				this.sprCoins[i] = atlas.createSprite("coin"+(i+1));
			}						
				
			// Left and right blood frames are separate sprites built from the same regions, and
			// only the left ones are flipped on the x axis.
			this.sprBloodRight = new Sprite[4];			
			this.sprBloodLeft = new Sprite[4];
			for(int i=0;i<4;i++){									
				this.sprBloodRight[i] = atlas.createSprite("blood"+(i+1));
				this.sprBloodLeft[i] = atlas.createSprite("blood"+(i+1));
				this.sprBloodLeft[i].flip(true, false);	 
			}			
			this.sprBloodFloor = atlas.createSprite("bloodFloor");
			  
			atlasCharacters = manager.get(PathAtlasCharacters,TextureAtlas.class);			
			this.hashCharactersRight = new Hashtable();
			this.hashCharactersLeft = new Hashtable();			
			
			// Two sprites per region: the first stays as drawn and the second is flipped
			// horizontally for left-facing drawing.
			for(AtlasRegion region :atlasCharacters.getRegions()){								
				this.hashCharactersRight.put(region.name,atlasCharacters.createSprite(region.name));
				Sprite spr = atlasCharacters.createSprite(region.name);
				spr.flip(true, false);
				this.hashCharactersLeft.put(region.name,spr);
			}
			
			MainClass.instance.loading.lbl.setText("Loading animations");
			
			// The animator draws from the character atlas, and the blood animation file is
			// registered under the name Blood.
			this.animatorController = new AnimatorController(atlasCharacters);
			this.animatorController.CreateAnimation(enumAnimations.Blood.toString(), "data/Anims/blood.anim");
			
			// readString throws if a file is absent, which aborts the rest of this block and
			// leaves the styles and apparel unset.
			SkinInfo.loadSkinInfo(Gdx.files.internal("data/Anims/skins.anim").readString());			
			SkeletonInfo.load(Gdx.files.internal("data/Anims/skeletons.anim").readString());		
			AnimationInfo.load(Gdx.files.internal("data/Anims/anims.anim").readString());
			FrameInfo.load(Gdx.files.internal("data/Anims/frames.anim").readString());
			ActionInfo.load(Gdx.files.internal("data/Anims/actions.anim").readString());			

			this.lblStyleFuente32Black = new LabelStyle(fuente32White, Color.BLACK);
			this.lblStyleFuente16Black = new LabelStyle(fuente16White, Color.BLACK);
			this.lblStyleFuente32White = new LabelStyle(fuente32White, Color.WHITE);
			this.lblStyleFuente16White = new LabelStyle(fuente16White, Color.WHITE);
			this.lblStyleFuente16Green = new LabelStyle(fuente16White, Color.GREEN);

			// No background drawables: a text-only button whose white label turns red while
			// pressed.
			this.txtButtonStyle32 = new TextButtonStyle();
			this.txtButtonStyle32.font = this.fuente32White;
			this.txtButtonStyle32.fontColor = Color.WHITE;
			this.txtButtonStyle32.downFontColor = Color.RED;		

			this.txtButtonStyleLevel = new TextButtonStyle();
			// up and down share one drawable, so a press changes only the font colour from black
			// to red; a NinePatch built from a single region has no splits and stretches the whole
			// image.
			this.txtButtonStyleLevel.down = this.txtButtonStyleLevel.up = new NinePatchDrawable(new NinePatch(hashImgs.get(enumImgs.levelSelector.toString())));
			this.txtButtonStyleLevel.font = this.fuente32White;
			this.txtButtonStyleLevel.fontColor = Color.BLACK;
			this.txtButtonStyleLevel.downFontColor = Color.RED;							

			// chkUi is the idle background and chkUiSelected the pressed one; the Yellow style
			// below reuses the same pair and adds a yellow font.
			this.txtButtonStyle = new TextButtonStyle();
			this.txtButtonStyle.down =  new NinePatchDrawable(new NinePatch(hashImgs.get(enumImgs.chkUiSelected.toString())));
			this.txtButtonStyle.up =  new NinePatchDrawable(new NinePatch(hashImgs.get(enumImgs.chkUi.toString())));
			this.txtButtonStyle.font = this.fuente16White;			
			
			this.txtButtonStyleYellow = new TextButtonStyle();
			this.txtButtonStyleYellow.down =  new NinePatchDrawable(new NinePatch(hashImgs.get(enumImgs.chkUiSelected.toString())));
			this.txtButtonStyleYellow.up =  new NinePatchDrawable(new NinePatch(hashImgs.get(enumImgs.chkUi.toString())));
			this.txtButtonStyleYellow.font = this.fuente16White;
			this.txtButtonStyleYellow.fontColor = Color.YELLOW;
			
			
			// The first drawable is the unchecked box and the second the checked one, with white
			// 16-pixel text beside it.
			this.chkStyle = new CheckBoxStyle(
					new SpriteDrawable(this.hashImgs.get(enumImgs.chkUi.toString())), 
					new SpriteDrawable(this.hashImgs.get(enumImgs.chkUiSelected.toString())), 
					fuente16White, Color.WHITE);

			// Created last, so within this class a non-null apparel means the whole block ran
			// without throwing.
			this.apparel = new ApparelController();						
		}				
	}
	
	// four ray frames, repeated once to make an eight-frame cycle
	private Sprite[] createRay(String image){
		// Entries 4 to 7 are the same Sprite objects as 0 to 3, so a change to one shows in both,
		// and unLoad disposes only the first four textures, once each.
		Sprite[] tmp = new Sprite[8];
		for(int i=0;i<4;i++){
			tmp[i] = createRaySprite(image, i+1);			
		}
		tmp[4] = tmp[0];
		tmp[5] = tmp[1];
		tmp[6] = tmp[2];
		tmp[7] = tmp[3];
		return tmp;
	}
	
	/**
	 * Stitches two atlas regions into one 512 by 1024 texture: for image rayRed and index 3 it
	 * reads rayRed31 and draws it at (1,1), then draws rayRed32 at (1,512). The caller owns the
	 * new Texture and must dispose it.
	 */
	private Sprite createRaySprite(String image,int index){
		int widthRay=512;
		int heightRay=1024;		

		Pixmap cp = new Pixmap(widthRay, heightRay, Pixmap.Format.RGBA8888);
		
		// findRegion returns null for a name it does not find, so a missing half makes the next
		// line throw.
		AtlasRegion part1 = atlas.findRegion(image+String.valueOf(index)+"1");
		// prepare and consumePixmap give the pixels of the whole atlas page; the region's x, y,
		// width and height then select only its rectangle for copying.
		TextureData textureDataPart1 = part1.getTexture().getTextureData();      
        textureDataPart1.prepare();
        Pixmap pixmapPart1 = textureDataPart1.consumePixmap();               
        // A first half taller than 511 pixels would be partly overdrawn by the second half, which
        // starts at row 512.
        cp.drawPixmap(pixmapPart1,1, 1,part1.getRegionX(),part1.getRegionY(),part1.getRegionWidth(),part1.getRegionHeight());
        if (textureDataPart1.disposePixmap()) pixmapPart1.dispose();
        
        AtlasRegion part2 = atlas.findRegion(image+String.valueOf(index)+"2");
	    TextureData textureDataPart2 = part2.getTexture().getTextureData();      
	    textureDataPart2.prepare();
        Pixmap pixmapPart2 = textureDataPart2.consumePixmap();               
        // disposePixmap reports whether the caller owns the page pixmap, so it is released only in
        // that case.
        cp.drawPixmap(pixmapPart2,1, 512,part2.getRegionX(),part2.getRegionY(),part2.getRegionWidth(),part2.getRegionHeight());
        if (textureDataPart2.disposePixmap()) pixmapPart2.dispose();
          
             
		// The Texture keeps its own copy of the pixels, which is why the composite pixmap can be
		// disposed right away.
		Texture textureJoined = new Texture(cp);
		cp.dispose();
	    Sprite spr = new Sprite(textureJoined);  
	    return spr;
	}
	
	/**
	 * Assumes setResources completed, since it dereferences the atlases, fonts, sounds and ray
	 * arrays without null checks, only the music having one.
	 */
	@Override
	public void unLoad(){		
		super.unLoad();
		this.atlasCharacters.dispose();
		this.atlas.dispose();					
		this.fuente16White.dispose();
		this.fuente32White.dispose();
		// Stopped before disposal so streaming playback ends first.
		if (this.mscMusic != null) {
			this.mscMusic.stop();		
			this.mscMusic.dispose();
		}
		this.sndDefend.dispose();
		this.sndFireBall.dispose();
		this.sndIce.dispose();
		this.sndPunch.dispose();
		this.sndRoar.dispose();
		this.sndSword[0].dispose();
		this.sndSword[1].dispose();
		this.sndSword[2].dispose();
		this.sndSword[3].dispose();
		this.sndThunder.dispose();
		this.sndAhh.dispose();
		this.sndCash.dispose();
		// Only four textures per colour exist, because entries 4 to 7 of each ray array repeat the
		// first four sprites.
		for (int i = 0; i < 4; i++) {
			this.sprRayBlue[i].getTexture().dispose();
			this.sprRayRed[i].getTexture().dispose();
			this.sprRayYellow[i].getTexture().dispose();
		}
		
		// Unloads each queued path so the manager releases its record of them.
		manager.unload(PathAtlasImg);		
		manager.unload(PathAtlasCharacters);				
		manager.unload(PathSndDefend);
		manager.unload(PathSndFireBall);
		manager.unload(PathSndIce);
		manager.unload(PathSndPunch);
		manager.unload(PathSndRoar);
		manager.unload(PathSndSword1);
		manager.unload(PathSndSword2);
		manager.unload(PathSndSword3);
		manager.unload(PathSndSword4);
		manager.unload(PathSndThunder);				
		manager.unload(PathSndAhh);
		manager.unload(PathSndCash);
		manager.unload(PathFnt32);	
		manager.unload(PathFnt16);	
		
	}

	/**
	 * Plays at full volume only when sounds are enabled and snd is not null; any exception thrown
	 * by play is swallowed.
	 */
	public static void playSound(Sound snd){
		try{
			if(Config.playSounds){
				if(snd!=null){snd.play(1f);}
			}
		}catch(Exception e){}
	}             
	
	/**
	 * Forwards the duration to the platform activity handler only when vibration is enabled in
	 * Config.
	 */
	public static void vibrate(long milliseconds) {
		if(Config.vibrate){
			MainClass.instance.activityHandler.vibrate(milliseconds);	
		}		
	}
}
