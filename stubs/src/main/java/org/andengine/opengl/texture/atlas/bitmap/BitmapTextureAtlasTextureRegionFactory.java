// Stand-in for AndEngine (no registry serves the engine): makes regions of the real size of image assets
// under the base path that was set; a missing asset fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath)
	{
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		final TextureRegion region = new TextureRegion(size.outWidth, size.outHeight);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
			final int pTileColumns, final int pTileRows)
	{
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	/** Places the image at the given position of a plain atlas, which it must fit in. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
			final int pTextureX, final int pTextureY)
	{
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		if (pTextureX + size.outWidth > pAtlas.getWidth() || pTextureY + size.outHeight > pAtlas.getHeight())
		{
			throw new IllegalArgumentException(pAssetPath + " does not fit into the atlas at " + pTextureX + "," + pTextureY + ".");
		}
		final TextureRegion region = new TextureRegion(size.outWidth, size.outHeight);
		region.setTexturePosition(pTextureX, pTextureY);
		return region;
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (final IOException e)
		{
			// A missing asset throws here; AndEngine's asset source logs the failure and goes on
			// with a size of 0.
			throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
