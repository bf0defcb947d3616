// Stand-in for AndEngine (no registry serves the engine): runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier
{
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers)
	{
		// An empty list is kept, so the sequence is finished from the start; AndEngine's
		// constructor rejects an empty list with an IllegalArgumentException.
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float secondsUsed = 0;
		while (mCurrentIndex < mModifiers.length && secondsUsed < pSecondsElapsed)
		{
			secondsUsed += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (mModifiers[mCurrentIndex].isFinished())
			{
				mCurrentIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished()
	{
		return mCurrentIndex >= mModifiers.length;
	}

	@Override
	public void reset()
	{
		mCurrentIndex = 0;
		for (final IEntityModifier modifier : mModifiers)
		{
			modifier.reset();
		}
	}
}
