// Stand-in for AndEngine (no registry serves the engine): fast at first, slowing strongly to the end.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction
{
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance()
	{
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration)
	{
		final float t = pSecondsElapsed / pDuration - 1;
		return 1 + t * t * t * t * t;
	}
}
