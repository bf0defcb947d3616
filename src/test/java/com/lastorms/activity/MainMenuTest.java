/*
 * Drives the main menu through launch(), taps at fixed points and key presses, then checks that
 * each action reaches the sound manager, the stored game data, the engine's scene, the textures,
 * the ad network flags and the activity. State is read back through the activity's engine, the
 * singletons, and private fields fetched by name with field(). The music and ad checks can only
 * read flags, because the Music and AdNetwork classes used here record what the game asked for and
 * play or show nothing.
 */
package com.lastorms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.scene.GameScene;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.tiledmap.ADboard;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

import ads.AdNetwork;

public class MainMenuTest extends GameTestBase
{
	/**
	 * Tap points as {x, y} for the sound switch, share, play and exit buttons; they are handed to
	 * tap().
	 */
	static final float[] SOUND = { 40, 650 }, SHARE = { 440, 650 }, PLAY = { 240, 170 }, EXIT = { 240, 70 };

	/**
	 * Music.isPlaying() here reports the last play, resume or pause call, so it shows what the
	 * game asked for.
	 */
	static Music music()
	{
		return field(SFXManager.class, "mMusic");
	}

	/**
	 * Fails with a ClassCastException if the current scene is not the main menu.
	 */
	private MainMenuScene menu()
	{
		return (MainMenuScene) activity.getEngine().getScene();
	}

	@Test
	public void soundSwitchMutesAndStoresThenUnmutes()
	{
		launch();
		assertTrue(music().isPlaying() && music().isLooping());
		tap(SOUND);
		// Tile 1 goes with the muted state and tile 0 with the unmuted one. One tap mutes sound
		// and music together and clears both stored switches.
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(music().isPlaying());
		assertFalse(GameData.getInstance().getmSoundSwitch() || GameData.getInstance().getmMusicSwitch());

		tap(SOUND);
		assertEquals(0, menu().soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(music().isPlaying());
		assertTrue(GameData.getInstance().getmSoundSwitch() && GameData.getInstance().getmMusicSwitch());
	}

	@Test
	public void musicFollowsTheActivityAndAMutedGameStaysSilentAfterANewLaunch()
	{
		launch();
		// Pausing the activity must stop the music and resuming must restart it, before anything
		// is muted.
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());

		tap(SOUND);
		controller.pause().stop().destroy();
		// A new launch reads the stored switches.
		GameData.gamePreferences = null;
		launch();
		// The relaunched menu must show the muted tile and keep the music stopped, matching the
		// switches stored by the earlier tap.
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
	}

	@Test
	public void shareSendsTheStoredBestAndTheStoreLink()
	{
		launch();
		// The best score is set after launch, so the share text must read it when the button is
		// tapped.
		GameData.getInstance().setmBest(7);
		tap(SHARE);
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in its EXTRA_INTENT extra.
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		final String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text is passed as the assertion message so that a failure prints the whole share
		// text.
		assertTrue(text, text.startsWith("My best score is 7 "));
		assertTrue(text, text.endsWith("details?id=" + activity.getPackageName()));
	}

	@Test
	public void playLoadsTheGameReleasesTheMenuAndAsksForAds()
	{
		final Scene menu = launch().getEngine().getScene();
		// The banner is set to shown first, so a false value afterwards proves the play tap hid
		// it.
		AdNetwork.bannerShown = true;
		tap(PLAY);
		assertTrue(activity.getEngine().getScene() instanceof GameScene);
		assertTrue(menu.isDisposed());
		assertTrue(ResourcesManager.getInstance().mAnimalScoreTextureAtlas.isLoadedToHardware());
		// The menu atlas is private, so it is fetched by name. After play it must be unloaded,
		// while the game's score atlas is loaded.
		assertFalse(((ITexture) field(ResourcesManager.getInstance(), "menuTextureAtlas")).isLoadedToHardware());
		assertTrue(AdNetwork.interstitialLoaded);
		assertFalse(AdNetwork.bannerShown);
	}

	@Test
	public void exitButtonShowsTheBoardAndATapOnItCloses()
	{
		launch();
		final ADboard board = field(menu(), "mADboard");
		tap(EXIT);
		// One second of idle time lets the board reach its resting y of 64 before the check.
		idle(1);
		assertEquals(64, board.getY(), 0);
		assertFalse(activity.isFinishing());
		// A tap at the board's y of 64 lands on the shown board and must finish the activity.
		tap(240, 64);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyShowsTheBoardAndASecondBackCloses()
	{
		launch();
		final ADboard board = field(menu(), "mADboard");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(1);
		assertEquals(64, board.getY(), 0);
		assertFalse(activity.isFinishing());
		// With the board already up, a second back press finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
