/*
 * Builds the main menu: a background, a rocking logo, a sound toggle, play and exit buttons, and a
 * share button when GameData allows it. It also adds a board on the HUD that the exit button and
 * the back key bring up. createScene wires each button as an anonymous sprite whose onAreaTouched
 * scales it up on press and acts on release, and every handler returns true so the touch is
 * consumed. The sound toggle drives SFXManager, which also persists the switches in GameData.
 * disposeScene detaches and clears what the scene registered before disposing it.
 */
package com.Garriren.scene;

import android.content.Intent;

import com.Garriren.base.BaseScene;
import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener
{

       public Sprite logo;
       public Sprite playbutton;
       public Sprite sharebutton;
       public Sprite exitbutton;
       public AnimatedSprite soundMenu;
       private HUD hud;
    
       // Board shown on exit or back key
       private ADboard mADboard;
    

    
    @Override
    public void createScene()
    {
        // GameData must be initialized before its music switch, share flag and best score are read
        // below.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        createBackground();
        
        
        // sound
        soundMenu = new AnimatedSprite(0, 0,
                ResourcesManager.getInstance().soundMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Tile 0 shows sound on and tile 1 shows muted; one tap switches the sound
                    // effects and the music together.
                    if (getCurrentTileIndex() == 0) {
                        setCurrentTileIndex(1);
                        SFXManager.pauseMusic();
                        SFXManager.setSoundMuted(true);
                        SFXManager.setMusicMuted(true);
                    } else {
                        setCurrentTileIndex(0);
                        // The flags are cleared before playMusic so the effects are audible again
                        // and the music restarts; setMusicMuted(false) also calls play on its own.
                        SFXManager.setSoundMuted(false);
                        SFXManager.setMusicMuted(false);
                        SFXManager.playMusic();
                    }
                }
                return true;
            }
        };
        soundMenu.setPosition(40, 650);
        registerTouchArea(soundMenu);
        attachChild(soundMenu);
        // The starting frame follows only the music switch, not the sound switch; when music is
        // off it is also paused here in case it was already playing.
        if (!GameData.getInstance().getmMusicSwitch()) {
            soundMenu.setCurrentTileIndex(1);
            SFXManager.pauseMusic();
        } else {
            soundMenu.setCurrentTileIndex(0);
        }
        
        //Share
        if(GameData.getInstance().canshowsharebutton){
        // This button is created only when GameData's canshowsharebutton is set, so sharebutton
        // stays null otherwise.
        sharebutton = new Sprite(440,650,ResourcesManager.getInstance().mShareButtonRegion,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1f);
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
                    // The share text embeds the stored best score and a store link built at run
                    // time from the app's package name.
                    String shareBody = "My best score is "+ GameData.getInstance().getmBest() +" #Lovely Animal Storm# \nComing to challenge me!\n"+
                    "https://play.google.com/store/apps/details?id=" + 
                    resourcesManager.activity.getApplicationContext().getPackageName();
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                    // The chooser title is the activity title followed by SHARE.
                    resourcesManager.activity.startActivity(Intent.createChooser(myIntent, resourcesManager.activity.getTitle() +" SHARE"));
                }
                
                return true;
            }
        };
        registerTouchArea(sharebutton);
        attachChild(sharebutton);
        }
        
        // logo
     logo = new Sprite(240,400,ResourcesManager.getInstance().mLogoRegion,vbom);
     // A loop count of -1 repeats forever; each pass turns from -2 to 2 degrees and back, 0.9 s
     // per half, which makes a 1.8 s rock.
     logo.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(			                        		
     		new RotationModifier(0.9f, -2f, 2f),
     		new RotationModifier(0.9f, 2f, -2f)
     )));
     // Z index 9 with sortChildren draws the logo above the background attached earlier, which
     // keeps the default z index.
     logo.setZIndex(9);
     attachChild(logo);
     sortChildren();
        
        // play button
        playbutton = new Sprite(240,170,ResourcesManager.getInstance().mPlayButtonRegion,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    // The game scene is requested first, then an interstitial ad is loaded and the
                    // banner hidden.
                    SceneManager.getInstance().loadGameScene(engine);
                    ResourcesManager.getInstance().activity.loadInterstitialAds();
                    ResourcesManager.getInstance().activity.hideBannerAds();
                }
                return true;
            }
        };
        registerTouchArea(playbutton);
        attachChild(playbutton);
        
        // exit button
        exitbutton = new Sprite(240,70,ResourcesManager.getInstance().mExitButtonRegion,vbom){
        	 @Override
             public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
                 if (pSceneTouchEvent.isActionDown()) {
                     setScale(1.1f);
                 }
                 if (pSceneTouchEvent.isActionUp()) {
                     setScale(1.0f);
                     // Exit does not close the app directly; it shows the board, as the back key
                     // does.
                     mADboard.show();
                 }
                 return true;
             }
        };
        
        registerTouchArea(exitbutton);
        attachChild(exitbutton);
        
        createHUD();
    }
    
    private void createHUD()
    {
        hud = new HUD();

        // board starts below the bottom edge of the screen
        mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
        // With a height of 128 the y position is -64, so the board's top edge sits at 0 and the
        // whole board lies just off screen.
        mADboard.setPosition(240, - mADboard.getHeight() * 0.5f);
        mADboard.init(hud);
        hud.attachChild(mADboard);
        
        // Setting the camera HUD replaces any HUD set before, so the board draws over this scene's
        // contents.
        ResourcesManager.getInstance().camera.setHUD(hud);
    }
    
    
    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent)
    {
        // Touches on the scene itself are not consumed; buttons receive theirs through their
        // registered touch areas.
        return false;
    }
    

    
    @Override
    public void onBackKeyPressed()
    {
        // Back shows the same board as the exit button instead of leaving the menu.
        mADboard.show();
    }
    

    
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }
    

    
    @Override
    public void disposeScene()
    {
        // Children are detached, then entity modifiers, update handlers and touch areas are
        // cleared before dispose releases the scene; System.gc only requests a collection.
        detachChildren();
        
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();
        
        this.dispose();
        
        System.gc();
    }
    
    private void createBackground()
    {
        // The background is attached before every other sprite, so the later ones draw over it at
        // the same z index.
        attachChild(new Sprite(240,400,resourcesManager.menu_background_region,vbom));
    }
}
