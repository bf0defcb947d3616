// Stand-in for AndEngine (no registry serves the engine): scales an entity from one size to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier
{
	private final float mFrom, mTo;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale)
	{
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction)
	{
		super(pDuration, null, pEaseFunction);
		mFrom = pFromScale;
		mTo = pToScale;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentage)
	{
		pEntity.setScale(value(mFrom, mTo, pPercentage));
	}
}
