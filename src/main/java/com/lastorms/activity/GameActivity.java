package com.lastorms.activity;

import android.view.KeyEvent;

import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import ads.AdNetwork;

/**
 * Starts the game: the camera, the resources manager, the splash and, after it, the main menu.
 */
public class GameActivity extends SimpleBaseGameActivity
{
	// Draws the physics world's bodies when on; off, as a released game has it.
	public static final boolean DEBUG = false;
	private static final float SPLASH_SECONDS = 2f;

	private ShakeCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		return new EngineOptions(camera);
	}

	@Override
	protected void onCreateResources()
	{
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
	}

	@Override
	protected Scene onCreateScene()
	{
		// The menu follows the splash after a short wait on the engine's clock.
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		return SceneManager.getInstance().createSplashScene();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SFXManager.resumeMusic();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SFXManager.pauseMusic();
	}

	public void savePreferences()
	{
		// setmBest stores the best under both keys but leaves the bestscore field as it was, so the
		// field takes the best first and saveBestScore cannot write an older score back.
		GameData.getInstance().bestscore = GameData.getInstance().getmBest();
		GameData.getInstance().saveBestScore();
	}

	public void showBannerAds()
	{
		AdNetwork.showBanner();
	}

	public void hideBannerAds()
	{
		AdNetwork.hideBanner();
	}

	public void loadInterstitialAds()
	{
		AdNetwork.loadInterstitial();
	}

	public void showInterstitialAds()
	{
		AdNetwork.showInterstitial();
	}
}
