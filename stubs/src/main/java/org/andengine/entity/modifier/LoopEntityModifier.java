// Stand-in for AndEngine (no registry serves the engine): runs its modifier the given number of times,
// forever with LOOP_CONTINUOUS (-1). The first listener hears when the whole loop ends, the second when each round does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier
{
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifierListener mListener, mLoopListener;
	private final int mLoopCount;
	private final IEntityModifier mModifier;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pListener, final int pLoopCount,
			final IEntityModifierListener pLoopListener, final IEntityModifier pModifier)
	{
		mListener = pListener;
		mLoopCount = pLoopCount;
		mLoopListener = pLoopListener;
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		float secondsUsed = 0;
		while (!isFinished() && secondsUsed < pSecondsElapsed)
		{
			secondsUsed += mModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (mModifier.isFinished())
			{
				mLoop++;
				if (mLoopListener != null)
				{
					mLoopListener.onModifierFinished(this, pItem);
				}
				if (!isFinished())
				{
					mModifier.reset();
				}
				else if (mListener != null)
				{
					mListener.onModifierFinished(this, pItem);
				}
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished()
	{
		return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount;
	}

	@Override
	public void reset()
	{
		mLoop = 0;
		mModifier.reset();
	}
}
