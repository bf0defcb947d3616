package com.Garriren.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animal of the game: an animated sprite of a 1x2 tiled region, with its type (1-16, which decides
 * the icon that scores it and the pool that takes it back) and whether it has been tapped.
 */
public class board extends AnimatedSprite
{
	private static final long FRAME_DURATION = 200;

	private int mType;
	private boolean mDead;

	public board(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Runs the two frames in a loop. */
	public void initDefaultAnimate()
	{
		animate(FRAME_DURATION);
	}

	public int getType()
	{
		return mType;
	}

	public void setType(final int pType)
	{
		mType = pType;
	}

	public boolean isDead()
	{
		return mDead;
	}

	public void setDead(final boolean pDead)
	{
		mDead = pDead;
	}
}
