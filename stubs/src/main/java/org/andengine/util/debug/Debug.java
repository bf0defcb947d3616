// Stand-in for AndEngine (no registry serves the engine): logs to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug
{
	public static void e(final Throwable pThrowable)
	{
		Log.e("AndEngine", "", pThrowable);
	}
}
