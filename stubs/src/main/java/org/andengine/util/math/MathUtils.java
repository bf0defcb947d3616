// Stand-in for AndEngine (no registry serves the engine).
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils
{
	private static final Random RANDOM = new Random();

	public static float random(final float pMin, final float pMax)
	{
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
