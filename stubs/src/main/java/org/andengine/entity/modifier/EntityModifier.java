// Stand-in for AndEngine (no registry serves the engine): a modifier that runs for a duration, its
// progress shaped by an ease function (linear without one), and ends exactly on its target values.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction)
	{
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	/** Sets the entity's values at the given part of the way, from 0 to 1. */
	protected abstract void onSetValues(Entity pEntity, float pPercentage);

	protected static float value(final float pFrom, final float pTo, final float pPercentage)
	{
		return pPercentage == 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
	{
		if (mFinished)
		{
			return 0;
		}
		if (!mStarted)
		{
			mStarted = true;
			if (mListener != null)
			{
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		mFinished = mSecondsElapsed >= mDuration;
		onSetValues((Entity) pItem, mFinished ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		if (mFinished && mListener != null)
		{
			mListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
