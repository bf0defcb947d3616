// Stand-in for AndEngine (no registry serves the engine): an image cut into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion
{
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows)
	{
		super(pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override public float getWidth() { return getTextureWidth() / mTileColumns; }
	@Override public float getHeight() { return getTextureHeight() / mTileRows; }
	@Override public int getTileCount() { return mTileColumns * mTileRows; }
}
