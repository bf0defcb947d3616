package com.Garriren.tiledmap;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bar at (pX, pY) of pWidth x pHeight, whose fill covers the given percentage of its width from its
 * left edge.
 */
public class ProgressBarRec extends Entity
{
	private final Rectangle mProgressRectangle;

	public ProgressBarRec(final Camera pCamera, final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight);
		mProgressRectangle = new Rectangle(0, pHeight * 0.5f, 0, pHeight, pVertexBufferObjectManager);
		attachChild(mProgressRectangle);
	}

	public void setProgressColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha)
	{
		mProgressRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	/** pProgress runs from 0 to 100. */
	public void setProgress(final float pProgress)
	{
		final float fillWidth = getWidth() * pProgress / 100;
		mProgressRectangle.setWidth(fillWidth);
		mProgressRectangle.setX(fillWidth * 0.5f);
	}
}
