package com.Garriren.tiledmap;

import com.Garriren.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The board that is the way out of the game. It waits just below the bottom edge; show() slides it up
 * into view, and while it is in view, show() again or a tap on it closes the game.
 */
public class ADboard extends Rectangle
{
	private static final float SLIDE_SECONDS = 0.5f;

	private boolean mShown;

	public ADboard(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0.15f, 0.15f, 0.2f);
	}

	public void init(final HUD hud)
	{
		hud.registerTouchArea(this);
	}

	public void show()
	{
		if (mShown)
		{
			close();
			return;
		}
		mShown = true;
		registerEntityModifier(new MoveModifier(SLIDE_SECONDS, getX(), getY(), getX(), getHeight() * 0.5f));
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			close();
		}
		return true;
	}

	private void close()
	{
		ResourcesManager.getInstance().activity.finish();
	}
}
