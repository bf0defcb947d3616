// Stand-in for AndEngine (no registry serves the engine): it ticks on the Android main Looper, about 60
// times a second, with the time elapsed on the host's clock, and hands touches to the camera's HUD, then
// to the scene. It renders nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine
{
	private static final long FRAME_MILLIS = 16;

	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickMillis;
	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions)
	{
		mCamera = pEngineOptions.getCamera();
	}

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	/** Runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

	public void start()
	{
		if (!mRunning)
		{
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop()
	{
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** One tick: queued runnables, the engine's handlers, the camera, the scene, the HUD, then the draw. */
	public void onUpdate(final float pSecondsElapsed)
	{
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables)
		{
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
		final Scene scene = mScene;
		if (scene != null)
		{
			scene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null)
		{
			hud.onUpdate(pSecondsElapsed);
		}
		if (scene != null && scene.getBackground() != null)
		{
			scene.getBackground().onDraw(mCamera);
		}
	}

	/** Takes a touch in camera coordinates: the HUD gets it first, then the scene, in scene coordinates. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent)
	{
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent))
		{
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(TouchEvent.obtain(pTouchEvent.getX() + mCamera.getXMin(),
				pTouchEvent.getY() + mCamera.getYMin(), pTouchEvent.getAction()));
	}
}
