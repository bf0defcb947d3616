// Stand-in for AndEngine (no registry serves the engine): the view onto the scene, with its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera
{
	private float mXMin, mXMax, mYMin, mYMax;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }
	public float getCenterX() { return (mXMin + mXMax) * 0.5f; }
	public float getCenterY() { return (mYMin + mYMax) * 0.5f; }
	public HUD getHUD() { return mHUD; }
	public void setHUD(final HUD pHUD) { mHUD = pHUD; }
	public void setChaseEntity(final Entity pChaseEntity) { mChaseEntity = pChaseEntity; }

	public void setCenter(final float pCenterX, final float pCenterY)
	{
		final float dX = pCenterX - getCenterX(), dY = pCenterY - getCenterY();
		mXMin += dX;
		mXMax += dX;
		mYMin += dY;
		mYMax += dY;
	}

	/** Follows the chase entity, if there is one. */
	public void onUpdate(final float pSecondsElapsed)
	{
		// Centres on the chase entity's own x and y and ignores its parents, whereas AndEngine's
		// camera uses the entity's scene centre coordinates.
		if (mChaseEntity != null)
		{
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
		}
	}
}
