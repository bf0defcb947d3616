// Stand-in for AndEngine (no registry serves the engine): fades an entity from one alpha to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends EntityModifier
{
	private final float mFrom, mTo;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha)
	{
		super(pDuration, null, null);
		mFrom = pFromAlpha;
		mTo = pToAlpha;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentage)
	{
		pEntity.setAlpha(value(mFrom, mTo, pPercentage));
	}
}
