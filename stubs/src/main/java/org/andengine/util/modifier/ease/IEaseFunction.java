// Stand-in for AndEngine (no registry serves the engine): shapes a modifier's progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction
{
	float getPercentage(float pSecondsElapsed, float pDuration);
}
