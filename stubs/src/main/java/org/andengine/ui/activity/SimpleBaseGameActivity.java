// Stand-in for AndEngine (no registry serves the engine): the game's activity base. onCreate makes the
// engine from onCreateEngineOptions, puts a view that takes the touches on screen, then runs the
// resource and scene steps; the engine runs while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity
{
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = new Engine(engineOptions);
		final Camera camera = engineOptions.getCamera();
		final View renderView = new View(this);
		renderView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(final View pView, final MotionEvent pEvent)
			{
				// View pixels to camera coordinates, y upwards.
				mEngine.onTouchEvent(TouchEvent.obtain(pEvent.getX() * camera.getWidth() / pView.getWidth(),
						(pView.getHeight() - pEvent.getY()) * camera.getHeight() / pView.getHeight(), pEvent.getActionMasked()));
				return true;
			}
		});
		setContentView(renderView);
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
