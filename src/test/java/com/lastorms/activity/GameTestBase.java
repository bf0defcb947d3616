package com.lastorms.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Garriren.base.GameData;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdNetwork;

/** Launches the game as the host does and plays it by taps on its view, with the host's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void freshProcess()
	{
		// The game's singletons outlive a test; this test's app has new, empty preferences.
		GameData.gamePreferences = null;
		AdNetwork.bannerShown = false;
		AdNetwork.interstitialLoaded = false;
		AdNetwork.interstitialsShown = 0;
	}

	@After
	public void unmute()
	{
		SFXManager.getInstance().mSoundsMuted = false;
		SFXManager.getInstance().mMusicMuted = false;
	}

	/** Launches GameActivity and runs the host's clock past the splash. */
	protected GameActivity launch()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(2.1f);
		return activity;
	}

	/** Launches, then taps play and returns the game scene. */
	protected GameScene startGame()
	{
		launch();
		tap(240, 170);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static void idle(final float seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A press and release on the view at a point in camera coordinates (480 x 800, y upwards). */
	protected void tap(final float... point)
	{
		final float x = point[0], y = point[1];
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final float px = x * view.getWidth() / 480, py = view.getHeight() - y * view.getHeight() / 800;
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
		{
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
		}
	}

	/** A private field of the game's own code (static when owner is a class). */
	@SuppressWarnings("unchecked")
	protected static <T> T field(final Object owner, final String name)
	{
		try
		{
			final boolean isStatic = owner instanceof Class;
			final Field field = (isStatic ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(isStatic ? null : owner);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
