/*
 * Eagerly created singleton that holds the engine handles and the texture regions and fonts that
 * the game exposes as public fields. prepareManager must store the engine, activity, camera,
 * context and vbom before any loader runs, because the loaders use activity's texture and font
 * managers. Loading is grouped by screen: the splash atlas, the menu atlases with the large font,
 * and five game atlases with the small font. Each group sets the factory's asset base path,
 * creates regions on its atlases, and then builds and loads them. Separate unload methods release
 * atlases.
 */
package com.Garriren.manager;

import android.content.Context;
import android.graphics.Color;

import com.lastorms.activity.GameActivity;
import com.lastorms.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;

	/**
	 * font is created by loadMenuFonts at size 50 and font1 by loadGameFonts at size 20. Both use
	 * font.ttf with a white fill and a 2-pixel black stroke, and each stays null until its loader
	 * runs.
	 */
	public Font font;
	public Font font1;
	/**
	 * Logical camera size in pixels: 480 wide by 800 tall, a portrait layout.
	 */
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------
	public BuildableBitmapTextureAtlas mAnimalsTextureAtlas;
	public BuildableBitmapTextureAtlas mAnimalsContinueTextureAtlas;
	public BuildableBitmapTextureAtlas mAnimalScoreTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	/**
	 * The menu atlases are private. Only menuTextureAtlas can be reloaded or unloaded from
	 * outside, through loadMenuTextures and unloadMenuTextures.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	/**
	 * The splash uses a plain atlas with a fixed placement instead of a buildable one, so it needs
	 * no build step.
	 */
	private BitmapTextureAtlas splashTextureAtlas;

	
	public ITextureRegion splash_region;
	public ITextureRegion menu_background_region;
	public ITextureRegion mLogoRegion;
	public ITextureRegion mPlayButtonRegion;
	/**
	 * Split into 2 columns by 1 row, so tile index 0 selects the left half of menu_sound.png and
	 * index 1 the right half.
	 */
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion mShareButtonRegion;
	

	public ITextureRegion mWrongRegion;
	public ITextureRegion mHelp1Region;
	public ITextureRegion mHelp2Region;
	public ITextureRegion mReadyRegion;
	public ITextureRegion mGoRegion;

	public ITextureRegion mTimeBarBackRegion;
	public ITextureRegion mTimeBarFrontRegion;
	/**
	 * The color names do not follow the animal drawn: this region holds elephant1.png and
	 * mGreen3Region holds pig3.png. Check loadNewGameGraphics for each file before reusing a
	 * region.
	 */
	public ITiledTextureRegion mGreen1Region;
	public ITiledTextureRegion mGreen2Region;
	public ITiledTextureRegion mGreen3Region;
	public ITextureRegion mGreenIconRegion;
	/**
	 * The score regions likewise pair a color with another animal's image; this one holds
	 * crocodilescore.png.
	 */
	public ITextureRegion mGreenScoreRegion;
	public ITiledTextureRegion mYellow1Region;
	public ITiledTextureRegion mYellow2Region;
	public ITiledTextureRegion mYellow3Region;
	public ITextureRegion mYellowIconRegion;
	public ITextureRegion mYellowScoreRegion;
	public ITiledTextureRegion mWhite1Region;
	public ITiledTextureRegion mWhite2Region;
	public ITiledTextureRegion mWhite3Region;
	public ITextureRegion mWhiteIconRegion;
	public ITextureRegion mWhiteScoreRegion;
	public ITiledTextureRegion mGray1Region;
	public ITiledTextureRegion mGray2Region;
	public ITiledTextureRegion mGray3Region;
	public ITextureRegion mGrayIconRegion;
	public ITextureRegion mGrayScoreRegion;
	public ITextureRegion mGameBackgroundRegion;
	public ITextureRegion mBoardMenuRegion;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;

	public ITiledTextureRegion mPigRegion;
	public ITiledTextureRegion mCrocodileRegion;
	public ITiledTextureRegion mGiraffeRegion;
	public ITiledTextureRegion mElephantRegion;
	public ITiledTextureRegion mBearRegion;
	public ITextureRegion mBinGoIconRegion;
	public ITiledTextureRegion mBinGoRegion;

	/**
	 * The instance is built during class initialization, which the JVM runs once, so no locking is
	 * needed here.
	 */
	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}

	// ---------------------------------------------
	// BASE
	// ---------------------------------------------

	public void loadMenuResources()
	{
		// loadMenuAudio has an empty body, so this loads the menu atlases and then the size 50
		// font.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources()
	{
		// Game resources load on their own; nothing here unloads the menu textures.
		loadNewGameGraphics();
		loadGameFonts();
	}

	// ---------------------------------------------
	// GRAPHICS
	// ---------------------------------------------

	private void loadMenuGraphics()
	{
		// The asset base path is static state on the region factory, shared with every other
		// loader. It must be set before any createFromAsset so paths resolve under gfx/menu/ and
		// not under a folder left by an earlier call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// This 512 by 1024 atlas holds only the menu background; if the image is larger than that
		// space, the build below fails.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		
		
		// The other menu images share one 1024 by 1024 atlas, and their regions have no final
		// coordinates until the build packs them.
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);	
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");

		
		try
		{
			// Each atlas must be built, which packs its queued images, before load uploads it.
			// Both atlases share one try, so a build failure on the first skips building and
			// loading the second.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// A builder exception is logged and swallowed, so the method returns normally even
			// when the atlases were not loaded.
			Debug.e(e);
		}
	}

	private void loadMenuAudio()
	{

	}

	private void loadMenuFonts()
	{
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 1024 by 1024 texture, separate from the image atlases.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		font.load();
	}
	
	private void loadNewGameGraphics()
	{
		// Switches the shared base path to gfx/main/ for all game images below; otherwise the menu
		// loader's gfx/menu/ would still apply.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
		// This one 1024 by 1024 page holds the board, both menu buttons, four icons and three
		// tiled animals.
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "board.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "menu_reset.png");
		
		mYellowIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "yellow.png");
		mWhiteIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "white.png");
		mGrayIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "gray.png");
		mGreenIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "green.png");
		// 1 column by 2 rows cuts each image into two frames stacked vertically. A 100 by 200
		// image, for example, yields two 100 by 100 tiles, with index 0 on top and index 1 below.
		mGreen1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "elephant1.png", 1, 2);
		mGreen2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "Giraffe1.png", 1, 2);
		mGreen3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "pig3.png", 1, 2);
		
		mAnimalsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGray1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "crocodile2.png", 1, 2);
		mGray2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "Giraffe3.png", 1, 2);
		mGray3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "pig2.png", 1, 2);
		mYellow1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "crocodile1.png", 1, 2);
		mYellow2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "elephant3.png", 1, 2);
		mYellow3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsTextureAtlas, activity, "pig1.png", 1, 2);
		
		mAnimalsContinueTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mWhite1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "crocodile3.png", 1, 2);
		mWhite2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "elephant2.png", 1, 2);
		mWhite3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "Giraffe2.png", 1, 2);
		mPigRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "pig0.png", 1, 2);
		mCrocodileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "crocodile0.png", 1, 2);
		mGiraffeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "Giraffe0.png", 1, 2);
		mElephantRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimalsContinueTextureAtlas, activity, "elephant0.png", 1, 2);
		mBinGoIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalsContinueTextureAtlas, activity, "bingo.png");
		
		// The score images, the time bar pieces, the help pages and the ready, go and wrong
		// markers all share this last atlas.
		mAnimalScoreTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGreenScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "crocodilescore.png");
		mYellowScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "Giraffescore.png");
		mWhiteScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "pigscore.png");
		mGrayScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "elephantscore.png");

		mTimeBarBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "timelinebuttom.png");
		mTimeBarFrontRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "timelinetop.png");
		
		mHelp1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "help1.png");
		mHelp2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "help2.png");
		mReadyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "ready.png");
		mGoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "go.png");
		mWrongRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAnimalScoreTextureAtlas, activity, "wrong.png");

		try
		{
			// All five atlases are built before any is loaded. An exception from any build skips
			// the remaining builds and every load, so this call leaves no game atlas uploaded.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.mAnimalsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.mAnimalsContinueTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.mAnimalScoreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.mAnimalsTextureAtlas.load();
			this.mAnimalsContinueTextureAtlas.load();
			this.mAnimalScoreTextureAtlas.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

	private void loadGameFonts()
	{
		FontFactory.setAssetBasePath("font/");
		// Uses the same font file as the menu font but at size 20, in its own texture, and stores
		// it in font1 so font keeps its size 50 glyphs.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font1 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 20, true, Color.WHITE, 2, Color.BLACK);
		font1.load();
	}


	// ---------------------------------------------
	// SPLASH SCREEN RESOURCES
	// ---------------------------------------------

	public void loadSplashScreen()
	{
		// Splash images resolve under gfx/. This must be called after prepareManager, because
		// activity supplies the texture manager.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A 256 by 256 atlas with plain BILINEAR options, unlike the premultiplied-alpha options
		// used for the other atlases here.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The region is placed explicitly at 0,0 on a non-buildable atlas, so load can follow
		// directly without a build.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen()
	{
		// Releases the splash texture and clears the region reference; the atlas object itself
		// stays referenced.
		splashTextureAtlas.unload();
		splash_region = null;
	}
	
	// ---------------------------------------------
	// MEMORY CONTROL  
	// ---------------------------------------------
	
	public void unloadGameTextures()
	{
		// Requires loadGameResources to have run; before that these atlases are null.
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		mAnimalsTextureAtlas.unload();
		mAnimalsContinueTextureAtlas.unload();
		mAnimalScoreTextureAtlas.unload();
		// Only a request to the JVM to collect garbage, made after the five game atlases have been
		// released.
		System.gc();
	}

	public void unloadMenuTextures()
	{
		// Only the background atlas is released; the logo, buttons and sound tiles in
		// menuOtherAtlas stay loaded.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures()
	{
		// Reloads the same background atlas, which is null until loadMenuGraphics has run.
		menuTextureAtlas.load();
	}


	// ---------------------------------------------
	// INIT
	// ---------------------------------------------

	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom)
	{
		// Stores the handles on the singleton. This must run before any loader and before any
		// BaseScene is constructed, because both read these fields and would otherwise see null.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

}
