// Stand-in for AndEngine (no registry serves the engine): makes a sound from an asset under the base path
// that was set; a missing asset fails.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
