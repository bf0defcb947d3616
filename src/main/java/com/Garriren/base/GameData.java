/*
 * Lazily created singleton that holds sound, music and score settings, backed by the private
 * SharedPreferences file named by MYPREFS. init must run once with a Context before any setter or
 * saveBestScore, because those write through the static editor that init creates. Getters called
 * before init return the field defaults. Each setter updates its field and then commits at once.
 */
package com.Garriren.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData
{
	private static GameData INSTANCE;
	public static final String MYPREFS = "AnimalMatch"; 
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String SCORE_SWITCH = "scoreswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String BESTSCORE = "bestscore";
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private boolean mSoundEnabled;
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	private int mBest;
	public int score;
	public int bestscore;
	public boolean isfulladshowed;
	public boolean canshowsharebutton;
	// ===========================================================
	// METHODS
	// ===========================================================
	public static synchronized GameData getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}

	public synchronized void init(final Context pContext)
	{
		// This guard makes init run once: after the static preferences exist, later calls, even
		// with another Context, change no field, including score.
		if (GameData.gamePreferences == null)
		{
			GameData.gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			GameData.editor = gamePreferences.edit();
			this.mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			this.mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			this.mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			this.bestscore = gamePreferences.getInt(BESTSCORE, 0);
			// mBest is read from its own key, apart from the BESTSCORE value loaded into
			// bestscore, so the two can differ until setmBest writes both.
			this.mBest = gamePreferences.getInt(SCORE_SWITCH, 0);
			this.score = 0;
			this.isfulladshowed = false;
			this.canshowsharebutton = true;
		}
	}

	public synchronized boolean isSoundMuted()
	{
		return this.mSoundEnabled;
	}
	public synchronized boolean getmSoundSwitch()
	{
		return this.mSoundSwitch;
	}
	public synchronized boolean getmMusicSwitch()
	{
		return this.mMusicSwitch;
	}

	public synchronized void setSoundMuted(final boolean pEnableSound)
	{
		this.mSoundEnabled = pEnableSound;
		GameData.editor.putBoolean(SOUND_KEY, this.mSoundEnabled);
		// commit writes synchronously and blocks the calling thread until the value is stored.
		GameData.editor.commit();
	}
	public synchronized void setmSoundSwitch(final boolean sound)
	{
		this.mSoundSwitch = sound;
		GameData.editor.putBoolean(SOUND_SWITCH, this.mSoundSwitch);
		GameData.editor.commit();
	}
	public synchronized void setmMusicSwitch(final boolean music)
	{
		this.mMusicSwitch = music;
		GameData.editor.putBoolean(MUSIC_SWITCH, this.mMusicSwitch);
		GameData.editor.commit();
	}
	/**
	 * Persists whatever the public bestscore field holds right now, with no comparison to the
	 * stored value, so callers must update the field first.
	 */
	public synchronized void saveBestScore()
	{
		GameData.editor.putInt(BESTSCORE, this.bestscore);
		GameData.editor.commit();
	}

	public synchronized int getmBest()
	{
		return mBest;
	}

	/**
	 * Writes the value under both keys in one commit, so the next init loads it into both mBest
	 * and bestscore.
	 */
	public synchronized void setmBest(final int best)
	{
		this.mBest = best;
		GameData.editor.putInt(SCORE_SWITCH, this.mBest);
		GameData.editor.putInt(BESTSCORE, this.mBest);
		GameData.editor.commit();
	}
}
