// Stand-in for AndEngine (no registry serves the engine): a region of an image's real size, which is its
// own atlas source.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource
{
	private final int mTextureWidth, mTextureHeight;
	private int mTextureX, mTextureY;

	public TextureRegion(final int pTextureWidth, final int pTextureHeight)
	{
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override public int getTextureWidth() { return mTextureWidth; }
	@Override public int getTextureHeight() { return mTextureHeight; }
	@Override public float getWidth() { return mTextureWidth; }
	@Override public float getHeight() { return mTextureHeight; }

	@Override
	public void setTexturePosition(final int pTextureX, final int pTextureY)
	{
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}
}
