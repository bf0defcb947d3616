/*
 * Runs one round of an animal-sorting tap game. createScene loads a tiled map and its objects,
 * builds a Box2D world, pooled animal sprites, four colour icons and a bingo icon, score cards and
 * a time bar, then shows two help cards. Tapping through the help cards calls playReady, which
 * after 1.8 s calls playGo, which after 1.1 s sets canBorn and canPlay so the per-frame handler
 * starts counting mProgress up. onAreaTouched compares the live animal with the tapped icon: a
 * match flies it to a score card and spawns the next animal, while a wrong icon or mProgress
 * reaching 95 opens the pause menu. The flags canBorn, canClick and canPlay, together with
 * setIgnoreUpdate, gate spawning, taps and the back key across these methods.
 */
package com.Garriren.scene;

import com.Garriren.base.BaseScene;
import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.tiledmap.Entities;
import com.Garriren.tiledmap.ProgressBarRec;
import com.Garriren.tiledmap.SpritePool;
import com.Garriren.tiledmap.board;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener,IOnAreaTouchListener {
	private Sprite exitMenu,restartMenu; 
	/**
	 * Both are set to 1 in createScene and pick the map asset, for example
	 * "tmx/Chapter1/Level1.tmx".
	 */
	private int mLevel=0,mChapter=0;	
	private Sprite boardMenu;
	private Text mScoreText,mBestText;	
	/**
	 * Set by showMenu and cleared by hideMenu; onBackKeyPressed reads it to choose between the
	 * two.
	 */
	private boolean ismenushowed;
	/**
	 * While true, hideMenu does nothing at all and showMenu skips its first banner call; init sets
	 * it false.
	 */
	private boolean isGameover;
	private int mBestScore;
	/**
	 * Recomputed every frame in the update handler as the sum of the four colour counts.
	 */
	public int mScore;
	private HUD hud;
	/**
	 * Camera centre captured in createScene before the bounds change, and restored by
	 * exitGameScene.
	 */
	private float  camcenterX,camcenterY;
	private Entity firstlayer,lastlayer;
	private Random mRandom;
	private ParallaxBackground2d mBackground;
	HashMap<String, String> userData;
	//Physic world
	public FixedStepPhysicsWorld mPhysicsWorld;
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Box2D category bits, one bit per body kind, so a fixture's category can be matched against
	 * another fixture's mask.
	 */
	private static final short WALL = 0x0001;
	private static final short OBJECT= 0x0002;
	private static final short CIRCLE= 0x0004;
	/**
	 * 0x0001 | 0x0002 | 0x0004 = 0x0007, so each of the three categorised fixture kinds collides
	 * with all three.
	 */
	private static final short MASK = WALL | OBJECT | CIRCLE;

	/**
	 * createFixtureDef takes density, elasticity, friction, sensor flag, category bits, mask bits
	 * and group index.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.5f, 0.3f, false, WALL,MASK, (short)0);
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.02f, 0.3f, false, OBJECT, MASK, (short)0);
	public static final FixtureDef OBJECT_CIRCLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.1f, 0.1f, false, CIRCLE, MASK, (short)0);
	/**
	 * Uses the short overload, so this fixture keeps the default collision filter rather than the
	 * categories above.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF =  PhysicsFactory.createFixtureDef(0.2f, 0, 0.5f, false);			
	
	/**
	 * Animals currently on screen, in spawn order; onAreaTouched scans it and updateAnimals drops
	 * the ones that reached a score card.
	 */
	private ArrayList<board> mAnimals;
	private Sprite mGreenIcon,mWhiteIcon,mBingoIcon,mYellowIcon,mGrayIcon;
	private Sprite mWhiteScoreIcon,mGreenScoreIcon,mGrayScoreIcon,mYellowScoreIcon;
	private Text mScoreYellowText,mScoreWhiteText,mScoreGreenText,mScoreGrayText;
	/**
	 * Per-colour tallies shown on the score cards; onAreaTouched increments them and the update
	 * handler turns them into text and mScore.
	 */
	private int mScoreWhite,mScoreGreen,mScoreGray,mScoreYellow;
	private long mAnimalTime,mAnimalCoolDown;

	private Sprite mGoSprite;
	private Sprite mReadySprite;
	private Sprite mHelpSprite,mHelp2Sprite;

	/**
	 * Timestamp in milliseconds of the last time the update handler stepped mProgress.
	 */
	private long mShowTime;

	/**
	 * Milliseconds between mProgress steps, 100/4 = 25 in integer arithmetic; filling from 1 to 95
	 * takes at least 94 × 25 = 2350 ms, with at most one step per frame.
	 */
	private long mShowCoolDown;

	/**
	 * One pool per animal sprite region; addAnimal obtains from the pool matching the type and
	 * updateAnimals recycles back into it.
	 */
	private SpritePool mGray1Pool;

	private SpritePool mGray2Pool;

	private SpritePool mGray3Pool;

	private SpritePool mYellow1Pool;

	private SpritePool mYellow2Pool;

	private SpritePool mYellow3Pool;

	private SpritePool mWhite1Pool;

	private SpritePool mWhite2Pool;

	private SpritePool mWhite3Pool;

	private SpritePool mGreen1Pool;

	private SpritePool mGreen2Pool;

	private SpritePool mGreen3Pool;

	private SpritePool mCrocodilePool;

	private SpritePool mPigPool;

	private SpritePool mGiraffePool;

	private SpritePool mElephantPool;

	private SpritePool mBearPool;

	private Sprite mWrongSprite;

	private Sprite mTimeBarBack,mTimeBarFront;

	/**
	 * Scratch list filled and emptied within one updateAnimals call, so mAnimals is not modified
	 * while it is being scanned.
	 */
	private ArrayList<board> mAnimalsToRemove;

	/**
	 * Time-bar value fed to mPro each frame: 1 after init and after every correct tap, counting up
	 * to 95, where checkShowMenu ends the round.
	 */
	private float mProgress;
	private ProgressBarRec mPro;

	private ContactListener mContactListener;

	/**
	 * True only after playGo's timer fires; lets mProgress count up and shows the time bar.
	 * showMenuBefore clears it.
	 */
	private boolean canBorn;

	/**
	 * Gates icon taps in onAreaTouched; set by playGo and hideMenu, cleared by showMenu and
	 * showMenuBefore.
	 */
	private boolean canClick;

	/**
	 * Gates the back key; set by playGo's timer and cleared when a round ends by a wrong tap or by
	 * time-out.
	 */
	private boolean canPlay;
	
	/**
	 * Resets per-round state; createScene calls it first, so every new scene starts frozen with
	 * canPlay, canBorn and canClick false.
	 */
	private void init(){
		ismenushowed = false;
		mRandom = new Random();
		isGameover = false;
		mBestScore = 0 ;
		canPlay = false;
		userData = new HashMap<String, String>();
		mShowCoolDown = 100/4;
		mAnimalCoolDown = 2000;
		mProgress = 1;
		canBorn = false;
		canClick = false;
		
		// On a fresh scene all four colour tallies are still 0, so this yields 0.
		mScore = mScoreGreen + mScoreGray + mScoreWhite + mScoreYellow;
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// The world is registered with the scene in createScene and unregistered from both scene
		// and engine here; connectors are cleared before dispose so no sprite is still bound to a
		// body that is being freed.
		if(mPhysicsWorld!=null){
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		dispose();
		System.gc();
	}	

	@Override
	public void onBackKeyPressed() {

		// canPlay is false before playGo's timer fires and after the round ends, so the back key
		// only pauses or resumes a running round.
		if(canPlay){
            if (this.ismenushowed ){
                hideMenu();
            }else {
                showMenu();
            }
		}
	}

	/**
	 * Saves preferences, parks the HUD at (-1000, -1000) so its sprites leave the view, stops
	 * chasing and puts the camera back to its saved centre before SceneManager builds the menu.
	 */
	private void exitGameScene()
	{
		ResourcesManager.getInstance().activity.savePreferences();
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}	
	
	
	private void createHUD()
	{
		this.hud = new HUD();

		// First help card; a tap release hides it, moves it off-screen so it no longer catches
		// touches, and reveals the second card.
		mHelpSprite = new Sprite(0, 0,ResourcesManager.getInstance().mHelp1Region , vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {		
				if (pSceneTouchEvent.isActionUp()) {				
					mHelpSprite.setVisible(false);
					mHelpSprite.setPosition(-1000, -1000);
					//Help next
					mHelp2Sprite.setVisible(true);
				}
				return true;
			}

		};
		// Position (240, 400) is where the scene also places its first animal and the background
		// sprite.
		mHelpSprite.setPosition(240, 400);
		mHelpSprite.setVisible(false);
		hud.registerTouchArea(mHelpSprite);
		hud.attachChild(mHelpSprite);

		/*Help 2 */
		mHelp2Sprite = new Sprite(0, 0,ResourcesManager.getInstance().mHelp2Region , vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {		
				if (pSceneTouchEvent.isActionUp()) {				
					mHelp2Sprite.setVisible(false);
					mHelp2Sprite.setPosition(-1000, -1000);
					playReady();
				}
				return true;
			}

		};
		mHelp2Sprite.setPosition(240, 400);
		mHelp2Sprite.setVisible(false);
		hud.registerTouchArea(mHelp2Sprite);
		hud.attachChild(mHelp2Sprite);
		/*Ready*/
		mReadySprite = new Sprite(0, 0,
				ResourcesManager.getInstance().mReadyRegion, vbom);
		// Only a resting point: playReady sets it visible and slides it in from x = -512 to x =
		// 240 at this same y.
		mReadySprite.setPosition((ResourcesManager.CAMERA_WIDTH - mReadySprite.getWidth()) * 0.5f,
				(ResourcesManager.CAMERA_HEIGHT - mReadySprite.getHeight()) * 0.5f+50);
		mReadySprite.setVisible(false);
		hud.attachChild(mReadySprite);
		/*Go*/
		mGoSprite = new Sprite(0, 0,
				ResourcesManager.getInstance().mGoRegion, vbom);
		mGoSprite.setPosition(240,(ResourcesManager.CAMERA_HEIGHT - mGoSprite.getHeight()) * 0.5f+50);
		mGoSprite.setVisible(false);
		hud.attachChild(mGoSprite);
		/*Orginal Menu Sprite*/
		boardMenu = new Sprite(0, 0,ResourcesManager.getInstance().mBoardMenuRegion , vbom);
		boardMenu.setPosition(boardMenu.getWidth()*0.5f, -boardMenu.getHeight()*0.5f);
		hud.attachChild(boardMenu);

		exitMenu = new Sprite(0, 0,ResourcesManager.getInstance().mExitMenu , vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {		
				// Press enlarges the button and stores the best score before the release leaves
				// the scene, so a new record is saved on exit.
				if(pSceneTouchEvent.isActionDown()){
					setScale(1.1f);
					setBest();
				}
				if (pSceneTouchEvent.isActionUp()) {				
					setScale(1.0f);
					hideMenu();
					exitGameScene();
				}
				return true;
			}

		};
		exitMenu.setPosition(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.4f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);


		restartMenu = new Sprite(0, 0,ResourcesManager.getInstance().mRestartMenu , vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {		
				// Same press feedback and best-score save as the exit button; the release reloads
				// the whole game scene through resetGame.
				if(pSceneTouchEvent.isActionDown()){
					setScale(1.1f);
					setBest();

				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1.0f);
					resetGame();

				}
				return true;
			}

		};
		restartMenu.setPosition(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.2f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);


		// Text capacity is the length of the twelve-character string, so the score text is sized
		// for at most 12 characters.
		mScoreText = new Text(-1000, -1000, ResourcesManager.getInstance().font, "0", "XXXXXXXXXXXX".length(),
				vbom);			
		mScoreText.setPosition(boardMenu.getWidth()*0.5f+100, boardMenu.getHeight()*0.71f);
		mScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		boardMenu.attachChild(mScoreText);	
		// Replaces the 0 from init with the stored best, which the update handler and setBest
		// compare against.
		mBestScore = GameData.getInstance().getmBest();
		mBestText = new Text(-1000, -1000, ResourcesManager.getInstance().font, "0", "XXXXXXXXXXXX".length(),
				vbom);			
		mBestText.setPosition(boardMenu.getWidth()*0.5f+120, boardMenu.getHeight()*0.61f);
		mBestText.setHorizontalAlign(HorizontalAlign.CENTER);
		boardMenu.attachChild(mBestText);	

		// The HUD is attached to the camera, so help cards, Ready/Go and the pause board stay
		// fixed on screen.
		resourcesManager.camera.setHUD(hud);
	}


	@Override
	public void createScene() {
		// init must run before anything reads the flags or the random generator it creates.
		init();
		firstlayer = new Entity();
		this.attachChild(firstlayer);
		lastlayer  = new Entity();
		this.attachChild(lastlayer);
		
		// Saved before setBounds and setCenter below, so exitGameScene can restore the menu's
		// camera position.
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		
		mShowTime = System.currentTimeMillis();
		mAnimalTime = System.currentTimeMillis();
		mAnimals = new ArrayList<board>();
		mAnimalsToRemove = new ArrayList<board>();
		
		createBackground();
		/*Create Physic world*/
		this.mPhysicsWorld = new FixedStepPhysicsWorld(60,new Vector2(0, -0.980665f), false,8,3);		
		// Each pool gets the animal's texture region, the activity and this scene; the twelve
		// colour pools cover types 1 to 12 and the named-animal pools types 13 to 16.
		mGreen1Pool =new SpritePool(ResourcesManager.getInstance().mGreen1Region, ResourcesManager.getInstance().activity, this);
		mGreen2Pool =new SpritePool(ResourcesManager.getInstance().mGreen2Region, ResourcesManager.getInstance().activity, this);
		mGreen3Pool =new SpritePool(ResourcesManager.getInstance().mGreen3Region, ResourcesManager.getInstance().activity, this);
		
		mGray1Pool =new SpritePool(ResourcesManager.getInstance().mGray1Region, ResourcesManager.getInstance().activity, this);
		mGray2Pool =new SpritePool(ResourcesManager.getInstance().mGray2Region, ResourcesManager.getInstance().activity, this);
		mGray3Pool =new SpritePool(ResourcesManager.getInstance().mGray3Region, ResourcesManager.getInstance().activity, this);
		
		mYellow1Pool =new SpritePool(ResourcesManager.getInstance().mYellow1Region, ResourcesManager.getInstance().activity, this);
		mYellow2Pool =new SpritePool(ResourcesManager.getInstance().mYellow2Region, ResourcesManager.getInstance().activity, this);
		mYellow3Pool =new SpritePool(ResourcesManager.getInstance().mYellow3Region, ResourcesManager.getInstance().activity, this);
		
		mWhite1Pool =new SpritePool(ResourcesManager.getInstance().mWhite1Region, ResourcesManager.getInstance().activity, this);
		mWhite2Pool =new SpritePool(ResourcesManager.getInstance().mWhite2Region, ResourcesManager.getInstance().activity, this);
		mWhite3Pool =new SpritePool(ResourcesManager.getInstance().mWhite3Region, ResourcesManager.getInstance().activity, this);
		
		mCrocodilePool =new SpritePool(ResourcesManager.getInstance().mCrocodileRegion, ResourcesManager.getInstance().activity, this);
		mPigPool =new SpritePool(ResourcesManager.getInstance().mPigRegion, ResourcesManager.getInstance().activity, this);
		mGiraffePool =new SpritePool(ResourcesManager.getInstance().mGiraffeRegion, ResourcesManager.getInstance().activity, this);
		mElephantPool =new SpritePool(ResourcesManager.getInstance().mElephantRegion, ResourcesManager.getInstance().activity, this);
		mBearPool =new SpritePool(ResourcesManager.getInstance().mBearRegion, ResourcesManager.getInstance().activity, this);
		/*Load all data */
		mChapter = 1;
		mLevel = 1;
		
		/*Loading Maps*/
		
		try {
			// Map loading errors are caught and dropped here, so mTMXTiledMap keeps its previous
			// value when the asset fails to load.
			final TMXLoader tmxLoader = new TMXLoader(this.activity.getAssets(),engine.getTextureManager(),vbom);
			/*-Read map info chapter xx level xx*/
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/"+"Chapter"+mChapter+"/"+	"Level"+mLevel+".tmx");	
		} catch (final TMXLoadException tmxle) {
		}
		// The first layer's width and height are kept and passed to Entities.addEntity for every
		// object, so all object positions are read against that size.
		float mWidth = 0,mHeight = 0;
		for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			if(mWidth == 0 && mHeight == 0) 
			{
				mWidth = tmxLayer.getWidth();
				mHeight = tmxLayer.getHeight();
			}
			// Each layer is moved from the map onto this scene and given z-index 8.
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}
		for(final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) 
		{
			for(final TMXObject object : group.getTMXObjects()) {

				// An object's type comes from its group's first property value by default and is
				// overridden by the object's own "type" property, e.g. a group property "wall"
				// with an object "type" of "box" yields "box".
				String type = "";
				if( group.getTMXObjectGroupProperties().size() > 0)
					type = group.getTMXObjectGroupProperties().get(0).getValue();
				HashMap<String,String> properties = new HashMap<String, String>();
				// Copies every object property into a map so Entities.addEntity can read them by
				// name.
				for ( int i = 0, size = object.getTMXObjectProperties().size() ; i < size ; i++ )
					properties.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());

				if( properties.containsKey("type") )
					type = properties.get("type");

				Entities.addEntity(ResourcesManager.getInstance().activity, this, object.getX(), 
						(object.getY()), 
						object.getWidth(), object.getHeight(), type, 
						mWidth,mHeight,properties);
			}
		}
		//Camera bounds
		resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH, 8000);
		resourcesManager.camera.setBoundsEnabled(true);
		resourcesManager.camera.setCenter(camcenterX,camcenterY);

		
		createHUD();
	
		// Freezes scene updates and shows the first help card, so neither the timer nor physics
		// runs until playGo unfreezes them.
		playTextHelp();
		/*Create Collection Icon*/
		mGreenIcon = new Sprite(0, 0, resourcesManager.mGreenIconRegion, vbom);
		// Icon layout: green at (60, 60), white above it by its height plus 8, and gray and yellow
		// mirrored to x = 480 − 60 = 420.
		mGreenIcon.setPosition(60, 60);
		getFirstChild().attachChild(mGreenIcon);
		// Icons are registered as scene touch areas so onAreaTouched receives them; the pause and
		// help sprites live on the HUD instead.
		this.registerTouchArea(mGreenIcon);
		
		mWhiteIcon = new Sprite(0, 0, resourcesManager.mWhiteIconRegion, vbom);
		mWhiteIcon.setPosition(mGreenIcon.getX(),mGreenIcon.getY()+mGreenIcon.getHeight()+8);
		getFirstChild().attachChild(mWhiteIcon);
		this.registerTouchArea(mWhiteIcon);
		
		mBingoIcon = new Sprite(0, 0, resourcesManager.mBinGoIconRegion, vbom);
		// Bingo icon sits centred at x = 240, its centre half the region height plus 20 above the
		// bottom.
		mBingoIcon.setPosition(240,resourcesManager.mBinGoIconRegion.getHeight()*0.5f+20);
		getFirstChild().attachChild(mBingoIcon);
		this.registerTouchArea(mBingoIcon);
		
		mGrayIcon = new Sprite(0, 0, resourcesManager.mGrayIconRegion, vbom);
		mGrayIcon.setPosition(ResourcesManager.CAMERA_WIDTH - mWhiteIcon.getX(),mGreenIcon.getY()+mGreenIcon.getHeight()+8);
		getFirstChild().attachChild(mGrayIcon);
		this.registerTouchArea(mGrayIcon);
		
		mYellowIcon = new Sprite(0, 0, resourcesManager.mYellowIconRegion, vbom);
		mYellowIcon.setPosition(ResourcesManager.CAMERA_WIDTH - mWhiteIcon.getX(),60);
		getFirstChild().attachChild(mYellowIcon);
		this.registerTouchArea(mYellowIcon);
		/*Create Score Card*/
		mWhiteScoreIcon =new Sprite(0, 0, resourcesManager.mWhiteScoreRegion, vbom);
		// Score cards sit at y = 620, 100 apart at x = 90, 190, 290 and 390; the fly-out animation
		// ends at a card's position, and updateAnimals recognises finished animals by that y of
		// 620.
		mWhiteScoreIcon.setPosition(90, 620);
		getLastChild().attachChild(mWhiteScoreIcon);
		
		mGreenScoreIcon =new Sprite(0, 0, resourcesManager.mGreenScoreRegion, vbom);
		mGreenScoreIcon.setPosition(mWhiteScoreIcon.getX()+100, mWhiteScoreIcon.getY());
		getLastChild().attachChild(mGreenScoreIcon);
		
		mGrayScoreIcon =new Sprite(0, 0, resourcesManager.mGrayScoreRegion, vbom);
		mGrayScoreIcon.setPosition(mGreenScoreIcon.getX()+100, mWhiteScoreIcon.getY());
		getLastChild().attachChild(mGrayScoreIcon);
		
		mYellowScoreIcon =new Sprite(0, 0, resourcesManager.mYellowScoreRegion, vbom);
		mYellowScoreIcon.setPosition(mGrayScoreIcon.getX()+100, mWhiteScoreIcon.getY());
		getLastChild().attachChild(mYellowScoreIcon);
		
		/*Score text*/
		mScoreWhiteText = new Text(-1000, -1000, ResourcesManager.getInstance().font1, "0", "XXXXXXXXXX".length(),
				vbom);			
		// Card-local position, so each count follows its card.
		mScoreWhiteText.setPosition(43, 15);
		mScoreWhiteText.setHorizontalAlign(HorizontalAlign.CENTER);
		mWhiteScoreIcon.attachChild(mScoreWhiteText);	
		
		mScoreYellowText = new Text(-1000, -1000, ResourcesManager.getInstance().font1, "0", "XXXXXXXXXX".length(),
				vbom);			
		mScoreYellowText.setPosition(43, 15);
		mScoreYellowText.setHorizontalAlign(HorizontalAlign.CENTER);
		mYellowScoreIcon.attachChild(mScoreYellowText);	
		
		mScoreGreenText = new Text(-1000, -1000, ResourcesManager.getInstance().font1, "0", "XXXXXXXXXX".length(),
				vbom);			
		mScoreGreenText.setPosition(43, 15);
		mScoreGreenText.setHorizontalAlign(HorizontalAlign.CENTER);
		mGreenScoreIcon.attachChild(mScoreGreenText);	
	
		mScoreGrayText = new Text(-1000, -1000, ResourcesManager.getInstance().font1, "0", "XXXXXXXXXX".length(),
				vbom);			
		mScoreGrayText.setPosition(43, 15);
		mScoreGrayText.setHorizontalAlign(HorizontalAlign.CENTER);
		mGrayScoreIcon.attachChild(mScoreGrayText);	
		
		
	
		// Starts at x = 740 and stays there until showMenuBefore slides it to x = 240 after a
		// wrong tap.
		mWrongSprite = new Sprite(0, 0, resourcesManager.mWrongRegion, vbom);
		mWrongSprite.setPosition(740, 300);
		mWrongSprite.setVisible(true);
		getLastChild().attachChild(mWrongSprite);
		
		// nextInt(16) returns 0 to 15, so the first animal type is 1 to 16, the full range
		// addAnimal and onAreaTouched handle.
		addAnimal(240,400, mRandom.nextInt(16)+1);
		
		// Must come after the icons because the bar's y is derived from mBingoIcon's position.
		createTimeBar();
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);

		// The world is stepped by scene updates, so setIgnoreUpdate(true) in the menu and help
		// screens also pauses physics.
		this.registerUpdateHandler(mPhysicsWorld);	
		
		if (resourcesManager.activity.DEBUG) {
			DebugRenderer debugdraw = new DebugRenderer(this.mPhysicsWorld,vbom);
			this.attachChild(debugdraw);
		}
		mContactListener = new WorldContact(resourcesManager.activity, this);
		mPhysicsWorld.setContactListener(mContactListener);
		
		// Per-frame game loop; it stops whenever setIgnoreUpdate(true) is in force, which is why
		// timer and score freeze in the menu.
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				//Parallax background with camera movement
				mBackground.setParallaxValue(resourcesManager.camera.getCenterX(), resourcesManager.camera.getCenterY());
				// The time bar stays hidden through help and Ready/Go and appears once playGo's
				// timer sets canBorn.
				if(canBorn)mPro.setVisible(true);
				
				// Runs before this frame's mProgress step, so a bar reaching 95 opens the menu on
				// the following frame.
				checkShowMenu();
				mPro.setProgress(mProgress);
			
				mScoreGrayText.setText(""+mScoreGray);
				mScoreWhiteText.setText(""+mScoreWhite);
				mScoreGreenText.setText(""+mScoreGreen);
				mScoreYellowText.setText(""+mScoreYellow);
				// e.g. green 3, gray 1, white 0 and yellow 2 give a total of 6.
				mScore = mScoreGreen + mScoreGray +mScoreWhite +mScoreYellow;
				mScoreText.setText(""+mScore);
				/*Update everything*/
					updateAnimals();
				// Shows the larger of the running total and the stored best, without saving;
				// saving happens only in setBest.
				if(mScore>=mBestScore)
					mBestText.setText(""+mScore);
				else if (mScore <mBestScore)
					mBestText.setText(""+mBestScore);
				// Steps mProgress by 1 once at least 25 ms have passed, only while below 95 and
				// after spawning started; at 95 it stops, where checkShowMenu takes over.
				if (System.currentTimeMillis() -mShowTime >= mShowCoolDown && mProgress<95 && canBorn){
					mShowTime = System.currentTimeMillis();
					mProgress++;
				}
			
			
			
			}
		});
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Press and release scale the tapped icon to 1.1 and back to 1.0 as feedback, only while
		// taps are allowed.
		if(pSceneTouchEvent.isActionDown() && canClick){
			if(pTouchArea.equals(mYellowIcon))mYellowIcon.setScale(1.1f);
			else if (pTouchArea.equals(mBingoIcon))mBingoIcon.setScale(1.1f);
			else if (pTouchArea.equals(mGreenIcon)) mGreenIcon.setScale(1.1f);
			else if (pTouchArea.equals(mWhiteIcon)) mWhiteIcon.setScale(1.1f);
			else if (pTouchArea.equals(mGrayIcon)) mGrayIcon.setScale(1.1f);
			
		}
		if(pSceneTouchEvent.isActionUp() && canClick){
			if(pTouchArea.equals(mYellowIcon))mYellowIcon.setScale(1.0f);
			else if (pTouchArea.equals(mBingoIcon))mBingoIcon.setScale(1.0f);
			else if (pTouchArea.equals(mGreenIcon)) mGreenIcon.setScale(1.0f);
			else if (pTouchArea.equals(mWhiteIcon)) mWhiteIcon.setScale(1.0f);
			else if (pTouchArea.equals(mGrayIcon)) mGrayIcon.setScale(1.0f);
		}
		
		// Matching rule: types 1–3 need the green icon, 4–6 the white, 7–9 the yellow, 10–12 the
		// gray, and 13–16 the bingo icon. A right match scores, resets the timer to 1 and spawns
		// the next animal. A wrong icon calls showMenuBefore.
		if(pSceneTouchEvent.isActionDown() && canClick){
			// Each live animal is marked dead before the icon is compared, so after a wrong tap it
			// stays in the list, dead and not moving, and the loop moves on to the next one.
			for(int i = 0 ;i<mAnimals.size();i++){
				if(!mAnimals.get(i).isDead()){
					if(mAnimals.get(i).getType()>=1 && mAnimals.get(i).getType()<=3){
						mAnimals.get(i).setDead(true);
						if(pTouchArea.equals(mGreenIcon)){
							// Picks crash sound 1, 2 or 3 at random.
							int m = mRandom.nextInt(3)+1;
							SFXManager.playCrash(1, 1, m);
							// Three 0.5 s modifiers run together: one full turn, a shrink from 1.0
							// to 0.1 and a move from the animal to the green card, whose y of 620
							// is what updateAnimals waits for.
							IEntityModifier[] mods  = new IEntityModifier[] { 
									new RotationModifier(0.5f, 0,  360),
									new ScaleModifier(0.5f, 1.0f, 0.1f),
									new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(), mGreenScoreIcon.getX(), mGreenScoreIcon.getY())};
							mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
							mScoreGreen++;
							mProgress = 1;
							addAnimal(240,400, mRandom.nextInt(16)+1);
						// Returns at once so the loop never reaches the animal just appended by
						// addAnimal in the same tap.
						return true;
						}else if (pTouchArea.equals(mYellowIcon) || pTouchArea.equals(mWhiteIcon)) {
							showMenuBefore();
							
						}else if (pTouchArea.equals(mBingoIcon)) {
							showMenuBefore();
						}
						else if (pTouchArea.equals(mGrayIcon)) {
							showMenuBefore();
						}
						

					}else if(mAnimals.get(i).getType()>=4&&mAnimals.get(i).getType()<=6){
						mAnimals.get(i).setDead(true);
						if(pTouchArea.equals(mWhiteIcon)){
							// The white animals always use crash sound 0, while the others pick 1 to 3
							// at random.
							SFXManager.playCrash(1, 1, 0);
							IEntityModifier[] mods  = new IEntityModifier[] { 
									new RotationModifier(0.5f, 0,  360),
									new ScaleModifier(0.5f, 1.0f, 0.1f),
									new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(),mWhiteScoreIcon.getX(), mWhiteScoreIcon.getY())};
							mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
							mScoreWhite++;
							mProgress = 1;
							addAnimal(240,400, mRandom.nextInt(16)+1);
							
							return true;
						}else if (pTouchArea.equals(mYellowIcon) || pTouchArea.equals(mGreenIcon)) {
							showMenuBefore();
						}else if (pTouchArea.equals(mBingoIcon)) {
							showMenuBefore();
						}
						else if (pTouchArea.equals(mGrayIcon)) {
							showMenuBefore();
						}
						
					}else if (mAnimals.get(i).getType()>=7 &&mAnimals.get(i).getType()<=9){
						mAnimals.get(i).setDead(true);
						if(pTouchArea.equals(mYellowIcon)){
							int m = mRandom.nextInt(3)+1;
							SFXManager.playCrash(1, 1, m);
							IEntityModifier[] mods  = new IEntityModifier[] { 
									new RotationModifier(0.5f, 0,  360),
									new ScaleModifier(0.5f, 1.0f, 0.1f),
									new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(),mYellowScoreIcon.getX(), mYellowScoreIcon.getY())};
							mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
							mScoreYellow++;
							mProgress = 1;
							addAnimal(240,400, mRandom.nextInt(16)+1);
							
							return true;
						}else if (pTouchArea.equals(mGreenIcon) || pTouchArea.equals(mWhiteIcon)) {
							showMenuBefore();
						}else if (pTouchArea.equals(mBingoIcon)) {
							showMenuBefore();
						}
						else if (pTouchArea.equals(mGrayIcon)) {
							showMenuBefore();
						}
						
					}else if (mAnimals.get(i).getType()>=10 &&mAnimals.get(i).getType()<=12){
						mAnimals.get(i).setDead(true);
						if(pTouchArea.equals(mGrayIcon)){
							int m = mRandom.nextInt(3)+1;
							SFXManager.playCrash(1, 1, m);
							IEntityModifier[] mods  = new IEntityModifier[] { 
									new RotationModifier(0.5f, 0,  360),
									new ScaleModifier(0.5f, 1.0f, 0.1f),
									new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(), mGrayScoreIcon.getX(), mGrayScoreIcon.getY())};
							mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
							mScoreGray++;
							mProgress = 1;
							addAnimal(240,400, mRandom.nextInt(16)+1);
						return true;
						}else if (pTouchArea.equals(mYellowIcon) || pTouchArea.equals(mWhiteIcon)) {
							showMenuBefore();
						
						}else if (pTouchArea.equals(mBingoIcon)) {
							showMenuBefore();
						}
						else if (pTouchArea.equals(mGreenIcon)) {
							showMenuBefore();
						}
						
					}else if(mAnimals.get(i).getType()>=13&&mAnimals.get(i).getType()<=16){
						mAnimals.get(i).setDead(true);
						if(pTouchArea.equals(mBingoIcon)){
							// A bingo animal scores into a colour card by kind: crocodile to
							// green, pig to white, giraffe to yellow, elephant to gray, each with
							// the same fly-out animation.
							if(mAnimals.get(i).getType()==13){//crocodile
								int m = mRandom.nextInt(3)+1;
								SFXManager.playCrash(1, 1, m);
								IEntityModifier[] mods  = new IEntityModifier[] { 
										new RotationModifier(0.5f, 0,  360),
										new ScaleModifier(0.5f, 1.0f, 0.1f),
										new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(), mGreenScoreIcon.getX(), mGreenScoreIcon.getY())};
								mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
								mScoreGreen++;
								
							}else if (mAnimals.get(i).getType()==14){//pig
								// The pig uses crash sound 0, like the white animals.
								SFXManager.playCrash(1, 1, 0);
								IEntityModifier[] mods  = new IEntityModifier[] { 
										new RotationModifier(0.5f, 0,  360),
										new ScaleModifier(0.5f, 1.0f, 0.1f),
										new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(),mWhiteScoreIcon.getX(), mWhiteScoreIcon.getY())};
								mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
								mScoreWhite++;
								
							}else if (mAnimals.get(i).getType()==15){//giraffe
								int m = mRandom.nextInt(3)+1;
								SFXManager.playCrash(1, 1, m);
								IEntityModifier[] mods  = new IEntityModifier[] { 
										new RotationModifier(0.5f, 0,  360),
										new ScaleModifier(0.5f, 1.0f, 0.1f),
										new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(),mYellowScoreIcon.getX(), mYellowScoreIcon.getY())};
								mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
								mScoreYellow++;
								
							}else   if(mAnimals.get(i).getType()==16){//elephant
								int m = mRandom.nextInt(3)+1;
								SFXManager.playCrash(1, 1, m);
								IEntityModifier[] mods  = new IEntityModifier[] { 
										new RotationModifier(0.5f, 0,  360),
										new ScaleModifier(0.5f, 1.0f, 0.1f),
										new MoveModifier(0.5f, mAnimals.get(i).getX(), mAnimals.get(i).getY(), mGrayScoreIcon.getX(), mGrayScoreIcon.getY())};
								mAnimals.get(i).registerEntityModifier(new ParallelEntityModifier(mods));
								mScoreGray++;
								
							}
							// Shared by all four bingo kinds: reset the timer and spawn the next
							// animal.
							mProgress = 1;
							addAnimal(240,400, mRandom.nextInt(16)+1);
						return true;
						}else if (pTouchArea.equals(mYellowIcon) || pTouchArea.equals(mWhiteIcon)) {
							showMenuBefore();
						
						}else if (pTouchArea.equals(mGreenIcon)) {
							showMenuBefore();
						}
						else if (pTouchArea.equals(mGrayIcon)) {
							showMenuBefore();
						}
						
					}
					
				}
			}
			
		}
		// Always consumes the event, whether or not an icon or animal matched.
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
			// Consumes every scene touch without acting on it.
			return true;
	}
	
	/*Create Parallax Background*/
	private void createBackground(){
		// Single background layer holding one sprite centred at (240, 400) on a black clear
		// colour; the update handler feeds it the camera centre every frame.
		mBackground = new ParallaxBackground2d(0, 0, 0);
		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.0f,0.0f, new Sprite(240, 400,resourcesManager.mGameBackgroundRegion, vbom), false, false, true));
		setBackground(mBackground);
	}
	
	public void GameOver(){
		// Only saves preferences; no round state is changed here.
		resourcesManager.activity.savePreferences();
	}
	
	/**
	 * Saves preferences, then builds a fresh game scene through SceneManager instead of resetting
	 * fields in place.
	 */
	public void resetGame(){
		resourcesManager.activity.savePreferences();
		SceneManager.getInstance().loadGameScene(engine);
	}
	/**
	 * Pauses the round: plays the score sound, freezes scene updates and icon taps, and slides the
	 * board down from just above the top to y = 370 over 1 s.
	 */
	public void showMenu()
	{
		SFXManager.playScore(1, 1);
		ismenushowed = true;
		// Scene updates and icon taps stop while the menu shows, which freezes spawning, the timer,
		// the score and the physics.
		this.setIgnoreUpdate(true);
		canClick = false;
		if(!isGameover)
		resourcesManager.activity.showBannerAds();
		boardMenu.clearEntityModifiers();	
		boardMenu.registerEntityModifier(new MoveModifier(1, 240,boardMenu.getHeight()*0.5f+ResourcesManager.CAMERA_HEIGHT , 240,370,EaseBounceOut.getInstance()));
		
		// nextInt(10) < 3 holds for 0, 1 and 2 out of ten values, so about 3 in 10 pauses show an
		// interstitial after 1 s and the rest show the banner again.
		if (mRandom.nextInt(10)<3)
		{
			// The timer is registered on the engine, not the scene, so it still fires while the
			// scene ignores updates.
			resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.0f,new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
					ResourcesManager.getInstance().activity.showInterstitialAds();
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
			}));
		}else {
			ResourcesManager.getInstance().activity.showBannerAds();
		}
	}
	/**
	 * Ends the round after a wrong tap: stops spawning, taps and the back key, slides the wrong
	 * mark to x = 240 over 1 s, then waits 1.1 s more before showMenu.
	 */
	public void showMenuBefore(){
		/*Stop all*/
		canBorn = false;
		canClick = false;
		canPlay = false;
		
		SFXManager.playWrong(1, 1);
	
		mWrongSprite.clearEntityModifiers();
		mWrongSprite.registerEntityModifier(new MoveModifier(1,mWrongSprite.getX(), mWrongSprite.getY(), 240,mWrongSprite.getY(), 
				new IEntityModifier.IEntityModifierListener() {
					
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Registered on the engine and removed by its own callback, so it fires once 1.1 s
				// after the slide ends.
				resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.1f,new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
						showMenu();
					}
				}));
			}
		}, EaseBounceOut.getInstance()));
	}
	/**
	 * Resumes a paused round: scene updates and taps come back and the board slides from (240,
	 * 400) to x = 210 above the top over 1 s.
	 */
	public void hideMenu(){
		if(!isGameover)
		{
			resourcesManager.activity.hideBannerAds();
		
		ismenushowed = false;
		this.setIgnoreUpdate(false);
		canClick = true;
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, 240, 400, 210,boardMenu.getHeight()*0.5f+ResourcesManager.CAMERA_HEIGHT, EaseStrongOut.getInstance()));
		}
	}	

	/**
	 * Takes a Text from the pool, styles it yellow with a "Score" line and the value, e.g.
	 * "Score\n+1.0" for 1, and attaches it to the HUD, where its own update fades and recycles it.
	 */
	public void addScoreToScoreCard(float x,float y,float score)
	{
		final Text scorePopup = mScoreTextPool.obtainPoolItem();
		scorePopup.setColor(0.97f, 0.97f, 0.30f);
		scorePopup.setText("Score\n+" + score );
		scorePopup.setHorizontalAlign(HorizontalAlign.CENTER);
		scorePopup.setPosition(x,y);
		hud.attachChild(scorePopup);
	}
	GenericPool<Text> mScoreTextPool = new GenericPool<Text>() {
        @Override
        protected Text onAllocatePoolItem() {
                // Capacity 20 characters bounds the popup text.
                return new Text(1000, -1000, resourcesManager.font1,"", 20 ,vbom) {


                        Text thisText = this;
                        @Override
                        public void onAttached() {
                                this.setVisible(true);
                                this.setAlpha(1);
                                this.setScale(1.5f);
                                this.setRotation(MathUtils.random(-15f, 15f));
                        }
                        @Override
                        protected void onManagedUpdate(float pSecondsElapsed) {
                                super.onManagedUpdate(pSecondsElapsed);

                                // Alpha and scale each drop by 1 per second and the tilt shrinks
                                // in proportion, so alpha passes 0.1 about 0.9 s after attach.
                                this.setAlpha(this.getAlpha() - pSecondsElapsed / 1f );
                                this.setScale(this.getScaleX() - pSecondsElapsed);
                                this.setRotation(this.getRotation() - (this.getRotation() * pSecondsElapsed * 1f));
                                if(this.getAlpha()<=0.1f)
                                {
                                        this.setVisible(false);
                                        // Detach and recycle on the update thread
                						engine.runOnUpdateThread(new Runnable() {
    										
											@Override
											public void run() 
											{
												// Detaching first and then recycling lets a later
												// obtainPoolItem reattach it and trigger onAttached
												// again.
												thisText.detachSelf();
												mScoreTextPool.recyclePoolItem(thisText);
												
											}
    									});
                                }

                        }
                };
        }
        };
    /**
     * Stores a new best in GameData when the current total is at least the stored best, and
     * returns whichever is kept; the menu buttons call it on press.
     */
    public int setBest()
    {
    	if (mBestScore <= mScore)
    	{
    		mBestScore = mScore;
    		GameData.getInstance().setmBest(mBestScore);
    	}
    	return mBestScore;
    }
    
	/**
	 * Obtains a sprite from the pool for animalType at (pX, pY) plus a small per-type offset, e.g.
	 * type 2 at (240, 400) is placed at (245, 415), then records the type that onAreaTouched and
	 * updateAnimals rely on.
	 */
	private void addAnimal(float pX, float pY,final int animalType){
		board animal =  null;
			switch(animalType){
			case 1://green
				animal = mGreen1Pool.ObtainSprite(pX+5, pY+10);
				break;
			case 2:
				animal = mGreen2Pool.ObtainSprite(pX+5, pY+15);
				break;
			case 3:
				animal = mGreen3Pool.ObtainSprite(pX, pY);
				break;
			case 4://WHITE
				animal = mWhite1Pool.ObtainSprite(pX, pY);
				break;
			case 5:
				animal = mWhite2Pool.ObtainSprite(pX+5, pY+10);
				break;
			case 6:
				animal = mWhite3Pool.ObtainSprite(pX+5, pY+15);
				break;
			case 7://YELLOW
				animal = mYellow1Pool.ObtainSprite(pX, pY);
				break;
			case 8:
				animal = mYellow2Pool.ObtainSprite(pX+5, pY+10);
				break;
			case 9:
				animal = mYellow3Pool.ObtainSprite(pX, pY);
				break;
			case 10://GRAY
				animal = mGray1Pool.ObtainSprite(pX, pY);
				break;
			case 11:
				animal = mGray2Pool.ObtainSprite(pX+5, pY+15);
				break;
			case 12:
				animal = mGray3Pool.ObtainSprite(pX, pY);
				break;
			case 13://crocodile
				animal = mCrocodilePool.ObtainSprite(pX, pY);
				break;
			case 14://pig
				animal = mPigPool.ObtainSprite(pX, pY);
				break;
			case 15://giraffe
				animal = mGiraffePool.ObtainSprite(pX, pY);
				break;
			case 16://elephant
				animal = mElephantPool.ObtainSprite(pX, pY);
				break;
			// Types outside 1 to 16 take a green-1 sprite but still store the passed type.
			default:
				animal = mGreen1Pool.ObtainSprite(pX+5, pY+10);
			}
		
		animal.initDefaultAnimate();
		// Culling skips drawing while the sprite is outside the camera.
		animal.setCullingEnabled(true);
		animal.setType(animalType);
		// Appended last, so onAreaTouched reaches it only after any older live animals.
		mAnimals.add(animal);

	}
	
	/**
	 * Back sprite, progress bar and front sprite are attached in that order so the red bar draws
	 * between the two frame images, all at the same y: bingo icon y plus back-sprite height plus
	 * 50.
	 */
	private void createTimeBar(){
		
		mTimeBarBack =  new Sprite(0, 0, resourcesManager.mTimeBarBackRegion, vbom);
		mTimeBarBack.setPosition(240, mBingoIcon.getY()+mTimeBarBack.getHeight()+50);
		getFirstChild().attachChild(mTimeBarBack);
		mPro = new ProgressBarRec(camera,25,mBingoIcon.getY()+mTimeBarBack.getHeight()+50, 220,40,vbom);
		mPro.setProgressColor(0.89f, 0.17f, 0.17f, 1);
		// Hidden until canBorn is set; the update handler then shows it.
		mPro.setVisible(false);
		getFirstChild().attachChild(mPro);
		mTimeBarFront =  new Sprite(0, 0, resourcesManager.mTimeBarFrontRegion, vbom);
		mTimeBarFront.setPosition(240, mBingoIcon.getY()+mTimeBarBack.getHeight()+50);
		getFirstChild().attachChild(mTimeBarFront);
		

		}
		/**
		 * Called from the per-frame handler while updates run.
		 */
		private void checkShowMenu(){
		    // Time-out: once the timer reaches 95 while an animal is still visible, the round ends
		    // and the menu opens. Only a correct tap sets the timer back to 1.
		    if (this.mProgress==95){
		    for (board f: mAnimals) {    
		      if ( f.isVisible()){
		    	  canPlay = false;
		    	  showMenu();
		      }
		    }
		    }
		}

		/**
		 * Entry point of the intro: the help card's tap handler leads on to playReady.
		 */
		private void playTextHelp(){
			setIgnoreUpdate(true);
			mHelpSprite.setVisible(true);
		}
		/**
		 * Plays the Ready sound and slides the Ready sprite in from x = -512 to 240 over 1 s; the
		 * engine-level timer hides it after 1.8 s and starts playGo even though scene updates are
		 * frozen.
		 */
		private void playReady(){
			SFXManager.playReady(1, 1);
			setIgnoreUpdate(true);
			mReadySprite.setVisible(true);
			mReadySprite.clearEntityModifiers();	
			mReadySprite.registerEntityModifier(new MoveModifier(1, -512, mReadySprite.getY(),240, mReadySprite.getY(), EaseStrongOut.getInstance()));
			resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.8f,new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					mReadySprite.setVisible(false);
					playGo();
				}
			}));
		}
		/**
		 * Enables icon taps immediately, then scales the Go sprite from 0.8 to 1.6 while fading it
		 * from 1 to 0.4 over 1.1 s; as a HUD child it animates while the scene is frozen.
		 */
		private void playGo() {
			SFXManager.playGo(1, 1);
			setIgnoreUpdate(true);
			mGoSprite.setVisible(true);
			canClick = true;
			mGoSprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.1f, 0.8f, 1.6f,EaseStrongOut.getInstance())
			,new AlphaModifier(1.1f, 1, 0.4f)));
			resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.1f,new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
					// After 1.1 s, updates resume and spawning starts, which starts the timer bar; the
					// back key pauses from then on.
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					setIgnoreUpdate(false);
					mGoSprite.setVisible(false);
					canBorn = true;
					canPlay = true;
				}
			}));
		}
		
		/**
		 * Called every frame from the update handler; an animal is collected only once it is dead
		 * and its fly-out has ended exactly on the card row at y = 620, since the move modifier
		 * finishes on its target value.
		 */
		private void updateAnimals()
		{
			
			//Collect dead animals that have reached the score cards.
			for(int i = 0 ;i<mAnimals.size();i++)
		    {
				if(mAnimals.get(i)!=null )
				{
					if(mAnimals.get(i).isDead() && mAnimals.get(i).getY() == 620)
					{
						mAnimalsToRemove.add(mAnimals.get(i));
					}
				}
		    }
			//Recycle them into their pools and drop them from the list
			if(mAnimalsToRemove.size()>0)
			{
				// Each collected animal goes back to the pool of its own type and leaves mAnimals,
				// so a later addAnimal can reuse it.
				for ( int i = 0 ; i <mAnimalsToRemove.size() ; i++)
				{
					switch(mAnimalsToRemove.get(i).getType()){
					case 1:
						mGreen1Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 2:
						mGreen2Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 3:
						mGreen3Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
						
					case 4://WHITE
						mWhite1Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 5:
						mWhite2Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 6:
						mWhite3Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
						
					case 7://YELLOW
						mYellow1Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 8:
						mYellow2Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 9:
						mYellow3Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 10:
						mGray1Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 11:
						mGray2Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 12:
						mGray3Pool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 13:
						mCrocodilePool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 14:
						mPigPool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 15:
						mGiraffePool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
					case 16:
						mElephantPool.recyclePoolItem(mAnimalsToRemove.get(i));
						mAnimals.remove(mAnimalsToRemove.get(i));
						break;
			
					}
				}
				// Emptied so the next frame starts with no leftover entries.
				mAnimalsToRemove.clear();
			}
		}
}
