// Stand-in for AndEngine (no registry serves the engine): changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T>
{
	/** Advances by up to the given seconds and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
