// Stand-in for AndEngine (no registry serves the engine): hands out recycled items, making one only when
// none is left.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T>
{
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	protected void onHandleRecycleItem(final T pItem)
	{
	}

	public synchronized T obtainPoolItem()
	{
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(final T pItem)
	{
		if (pItem == null)
		{
			throw new IllegalArgumentException("Cannot recycle null item!");
		}
		onHandleRecycleItem(pItem);
		mAvailableItems.add(pItem);
	}
}
