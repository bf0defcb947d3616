// Stand-in for AndEngine (no registry serves the engine): the root of a scene tree, with its touch areas,
// touch listeners and background.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private Background mBackground;

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
	public Background getBackground() { return mBackground; }
	public void setBackground(final Background pBackground) { mBackground = pBackground; }

	/**
	 * The touch areas under the point are asked in the order they were registered, hidden or not; an
	 * area's own handler goes first, then the area touch listener. The first that takes the touch ends
	 * the dispatch; if none does, the scene touch listener gets it. Handlers may change the areas or
	 * the scene meanwhile: the dispatch walks a copy.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (final ITouchArea touchArea : new ArrayList<ITouchArea>(mTouchAreas))
		{
			if (touchArea.contains(x, y))
			{
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]) || (mOnAreaTouchListener != null
						&& mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])))
				{
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
