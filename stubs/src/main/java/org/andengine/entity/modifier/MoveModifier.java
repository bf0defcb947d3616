// Stand-in for AndEngine (no registry serves the engine): moves an entity from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier
{
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY)
	{
		this(pDuration, pFromX, pFromY, pToX, pToY, null, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEaseFunction pEaseFunction)
	{
		this(pDuration, pFromX, pFromY, pToX, pToY, null, pEaseFunction);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction)
	{
		super(pDuration, pListener, pEaseFunction);
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentage)
	{
		pEntity.setPosition(value(mFromX, mToX, pPercentage), value(mFromY, mToY, pPercentage));
	}
}
