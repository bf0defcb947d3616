// Stand-in for AndEngine (no registry serves the engine): makes music from an asset under the base path
// that was set; a missing asset fails.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
