/*
 * Loads and plays the game's looping background music and short sound effects through one
 * singleton that is created eagerly, and keeps its mute flags in step with the switches stored in
 * GameData. INSTANCE is built during class initialization, so the first use of any member loads
 * all the audio. ResourcesManager's engine, activity and context must therefore be ready by then.
 * The audio objects live in static fields that the constructor fills, while the mute flags live on
 * the instance, and the static methods reach them through getInstance. Every effect plays through
 * playSound, which drops the request while sounds are muted.
 */
package com.Garriren.manager;

import com.Garriren.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
    

    private static Music mMusic;
    /**
     * Holds four crash sounds loaded from crash1.ogg to crash4.ogg; playCrash indexes it directly,
     * so its index must lie in 0 to 3.
     */
    private static Sound[] mHitSounds;
    private static Sound sReady;
    private static Sound sGo;
    private static Sound sWrong;
    private static Sound sScore;
    

    private static final SFXManager INSTANCE = new SFXManager();

    /**
     * Both flags start muted, but the constructor overwrites them from GameData, so these defaults
     * hold only while it runs.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;

    
    public static SFXManager getInstance() {
        return INSTANCE;
    }
    

    /*
     * Loads the looping music and all sounds from "sfx/", then reads the
     * music and sound switches from GameData.
     */
    public SFXManager() {
        // Load music
        MusicFactory.setAssetBasePath("sfx/");
        try {
            // The music is loaded but not started here; it starts only through playMusic,
            // resumeMusic, setMusicMuted(false) or toggleMusicMuted.
            mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
            mMusic.setLooping(true);
        } catch (IOException e) {
            Debug.e(e);
        }

        // Load Sounds
        SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
        SoundFactory.setAssetBasePath("sfx/");
        try {

        sScore = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "score.ogg");
        sWrong = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "wrong.ogg");
            
            sReady = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "ready.ogg");
            sGo = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "go.ogg");
            mHitSounds = new Sound[4];
            for (int i = 0; i < mHitSounds.length; i++) {
                // Index i maps to file number i + 1, so i = 0 loads crash1.ogg and i = 3 loads
                // crash4.ogg.
                mHitSounds[i] = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity, "crash" + (i + 1) + ".ogg");
            }
        
        } catch (IOException e) {
            Debug.e(e);
        }

        // GameData is initialized before its switches are read; a true switch means enabled, so
        // each mute flag ends up as its switch negated.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        if (GameData.getInstance().getmMusicSwitch()) {
            mMusicMuted = false;
        } else {
            mMusicMuted = true;
        }
        if (GameData.getInstance().getmSoundSwitch()) {
            mSoundsMuted = false;
        } else {
            mSoundsMuted = true;
        }
    }

    /**
     * Sets the volume of the ready, go, wrong and crash sounds.
     */
    private static void setVolumeForAllSounds(float pVolume) {
        sReady.setVolume(pVolume);
        sGo.setVolume(pVolume);
        sWrong.setVolume(pVolume);
        
        mHitSounds[0].setVolume(pVolume);
        mHitSounds[1].setVolume(pVolume);
        mHitSounds[2].setVolume(pVolume);
        mHitSounds[3].setVolume(pVolume);
    }
    public static boolean isSoundMuted() {
        return getInstance().mSoundsMuted;
    }

    /**
     * Sets the flag, sets the effect volumes to 0 when muted or 1 when not, and stores the
     * opposite of pMuted as the persisted sound switch.
     */
    public static void setSoundMuted(boolean pMuted) {
        getInstance().mSoundsMuted = pMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!pMuted);
    }

    /**
     * Flips the flag and returns the new muted state; a return of true means sounds are now muted
     * and GameData's sound switch is now false.
     */
    public static boolean toggleSoundMuted() {
        getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
        return getInstance().mSoundsMuted;
    }

    public static boolean isMusicMuted() {
        return getInstance().mMusicMuted;
    }

    /**
     * Muting pauses rather than stops the track, so a later play continues the loop; the persisted
     * music switch is the inverse of pMuted.
     */
    public static void setMusicMuted(boolean pMuted) {
        getInstance().mMusicMuted = pMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!pMuted);
    }

    public static boolean toggleMusicMuted() {
        getInstance().mMusicMuted = !getInstance().mMusicMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
        return getInstance().mMusicMuted;
    }

    public static void playMusic() {
        mMusic.play();
    }

    public static void pauseMusic() {
        mMusic.pause();
    }

    /**
     * Checks the mute flag first, so a muted player stays silent; playMusic and pauseMusic make no
     * such check.
     */
    public static void resumeMusic() {
        if (!isMusicMuted()) {
            mMusic.resume();
        }
    }

    public static float getMusicVolume() {
        return mMusic.getVolume();
    }

    public static void setMusicVolume(float pVolume) {
        mMusic.setVolume(pVolume);
    }

    /**
     * The index must be 0 to 3, the length of mHitSounds.
     */
    public static void playCrash(float pRate, float pVolume,int i) {
        playSound(mHitSounds[i], pRate, pVolume);
    }
    public static void playReady(float pRate, float pVolume) {
        playSound(sReady, pRate, pVolume);
    }
    public static void playGo(float pRate, float pVolume) {
        playSound(sGo, pRate, pVolume);
    }
    public static void playWrong(float pRate, float pVolume) {
        playSound(sWrong, pRate, pVolume);
    }
    
    public static void playScore(float pRate, float pVolume) {
        playSound(sScore, pRate, pVolume);
    }    
    /**
     * Rate and volume are set on the shared Sound before each play, so they stay on it for later
     * plays and replace the 0 or 1 level from setVolumeForAllSounds. Requests made while muted are
     * dropped, not queued.
     */
    private static void playSound(Sound pSound, float pRate, float pVolume) {
        if (!SFXManager.isSoundMuted()) {
            pSound.setRate(pRate);
            pSound.setVolume(pVolume);
            pSound.play();
        }
    }
    
}
