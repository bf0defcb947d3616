// Stand-in for AndEngine (no registry serves the engine): a scene's background of one colour. It renders
// nothing; the engine calls onDraw once a frame, after the update.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public class Background
{
	private final float mRed, mGreen, mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onDraw(final Camera pCamera)
	{
	}
}
