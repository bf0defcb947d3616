// Stand-in for AndEngine (no registry serves the engine): a camera whose centre stays where the view
// keeps inside its bounds, while they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera
{
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax)
	{
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled)
	{
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY)
	{
		if (!mBoundsEnabled)
		{
			super.setCenter(pCenterX, pCenterY);
			return;
		}
		final float halfWidth = getWidth() * 0.5f, halfHeight = getHeight() * 0.5f;
		super.setCenter(Math.max(mBoundsXMin + halfWidth, Math.min(mBoundsXMax - halfWidth, pCenterX)),
				Math.max(mBoundsYMin + halfHeight, Math.min(mBoundsYMax - halfHeight, pCenterY)));
	}
}
