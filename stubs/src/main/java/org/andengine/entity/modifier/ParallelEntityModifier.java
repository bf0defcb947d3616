// Stand-in for AndEngine (no registry serves the engine): runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier
{
	private final IEntityModifier[] mModifiers;

	/**
	 * Accepts an empty list, which counts as finished at once; AndEngine's parallel modifier
	 * throws IllegalArgumentException for one.
	 */
	public ParallelEntityModifier(final IEntityModifier... pModifiers)
	{
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float secondsUsed = 0;
		for (final IEntityModifier modifier : mModifiers)
		{
			secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished()
	{
		for (final IEntityModifier modifier : mModifiers)
		{
			if (!modifier.isFinished())
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset()
	{
		for (final IEntityModifier modifier : mModifiers)
		{
			modifier.reset();
		}
	}
}
