// Stand-in for AndEngine (no registry serves the engine): turns an entity from one angle to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends EntityModifier
{
	private final float mFrom, mTo;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation)
	{
		super(pDuration, null, null);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentage)
	{
		pEntity.setRotation(value(mFrom, mTo, pPercentage));
	}
}
