// Stand-in for AndEngine (no registry serves the engine): a sprite showing one tile of its tiled region
// at a time, which animate() steps through in a loop.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite
{
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDurationMillis;
	private float mAnimationSeconds;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pCurrentTileIndex) { mCurrentTileIndex = pCurrentTileIndex; }
	public boolean isAnimationRunning() { return mAnimationRunning; }

	/** Shows each tile for the given milliseconds, from the first, round and round. */
	public void animate(final long pFrameDurationEach)
	{
		mFrameDurationMillis = pFrameDurationEach;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning)
		{
			mAnimationSeconds += pSecondsElapsed;
			mCurrentTileIndex = (int) (mAnimationSeconds * 1000 / mFrameDurationMillis) % mTileCount;
		}
	}
}
