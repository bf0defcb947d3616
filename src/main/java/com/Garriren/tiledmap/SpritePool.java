package com.Garriren.tiledmap;

import com.Garriren.scene.GameScene;
import com.lastorms.activity.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * The boards of one tiled region. A board is made, and attached to the game scene, only when the pool
 * has none left; a recycled board is hidden until it is obtained again.
 */
public class SpritePool extends GenericPool<board>
{
	private final ITiledTextureRegion mTextureRegion;
	private final GameActivity mActivity;
	private final GameScene mScene;

	public SpritePool(final ITiledTextureRegion pTextureRegion, final GameActivity pActivity, final GameScene pScene)
	{
		mTextureRegion = pTextureRegion;
		mActivity = pActivity;
		mScene = pScene;
	}

	@Override
	protected board onAllocatePoolItem()
	{
		final board item = new board(0, 0, mTextureRegion, mActivity.getVertexBufferObjectManager());
		mScene.attachChild(item);
		return item;
	}

	@Override
	protected void onHandleRecycleItem(final board pItem)
	{
		pItem.setVisible(false);
	}

	/** A board at (pX, pY), visible, alive, upright and at full size. */
	public board ObtainSprite(final float pX, final float pY)
	{
		final board item = obtainPoolItem();
		item.setPosition(pX, pY);
		item.setVisible(true);
		item.setDead(false);
		item.setRotation(0);
		item.setScale(1);
		return item;
	}
}
