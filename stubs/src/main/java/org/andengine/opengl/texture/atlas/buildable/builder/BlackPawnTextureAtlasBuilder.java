// Stand-in for AndEngine (no registry serves the engine): packs the sources, largest first, by splitting
// the free space of the atlas in two around each one placed; a source that fits nowhere fails the build.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T>
{
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding)
	{
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException
	{
		final ArrayList<S> sources = new ArrayList<S>(pSources);
		Collections.sort(sources, new Comparator<S>()
		{
			@Override
			public int compare(final S pA, final S pB)
			{
				// Sources are ordered by area, largest first; AndEngine's builder orders them by
				// width, then height, so the two builders can place the same sources differently.
				return Integer.compare(pB.getTextureWidth() * pB.getTextureHeight(), pA.getTextureWidth() * pA.getTextureHeight());
			}
		});
		final Node root = new Node(mBorderSpacing, mBorderSpacing, pTextureAtlas.getWidth() - 2 * mBorderSpacing, pTextureAtlas.getHeight() - 2 * mBorderSpacing);
		for (final S source : sources)
		{
			final Node node = root.insert(source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing, source.getTextureHeight() + 2 * mSourcePadding + mSourceSpacing);
			if (node == null)
			{
				throw new TextureAtlasBuilderException("A source of " + source.getTextureWidth() + "x" + source.getTextureHeight() + " does not fit into the atlas.");
			}
			source.setTexturePosition(node.mX + mSourcePadding, node.mY + mSourcePadding);
		}
	}

	private static class Node
	{
		private final int mX, mY, mWidth, mHeight;
		private Node mChildA, mChildB;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight)
		{
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/** The node where a piece of this size now lies, or null if there is no room for it. */
		Node insert(final int pWidth, final int pHeight)
		{
			if (mChildA != null)
			{
				final Node node = mChildA.insert(pWidth, pHeight);
				return node != null ? node : mChildB.insert(pWidth, pHeight);
			}
			if (mTaken || pWidth > mWidth || pHeight > mHeight)
			{
				return null;
			}
			if (pWidth == mWidth && pHeight == mHeight)
			{
				mTaken = true;
				return this;
			}
			if (mWidth - pWidth > mHeight - pHeight)
			{
				mChildA = new Node(mX, mY, pWidth, mHeight);
				mChildB = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			}
			else
			{
				mChildA = new Node(mX, mY, mWidth, pHeight);
				mChildB = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mChildA.insert(pWidth, pHeight);
		}
	}
}
