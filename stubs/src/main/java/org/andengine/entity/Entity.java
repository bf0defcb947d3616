// Stand-in for AndEngine (no registry serves the engine): a node of the scene tree. Anchor Center: the
// position is the centre, y grows upwards, and a child's position is relative to its parent's
// lower-left corner. It renders nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea
{
	private float mX, mY, mWidth, mHeight;
	private float mScale = 1, mRotation, mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true, mIgnoreUpdate, mDisposed;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity()
	{
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }
	public float getScaleX() { return mScale; }
	public void setScale(final float pScale) { mScale = pScale; }
	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { setColor(pRed, pGreen, pBlue); mAlpha = pAlpha; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	/** The stand-in draws nothing, so there is nothing to cull. */
	public void setCullingEnabled(final boolean pCullingEnabled) { }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public boolean isDisposed() { return mDisposed; }
	public void dispose() { mDisposed = true; }
	public Entity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getFirstChild() { return mChildren.get(0); }
	public Entity getLastChild() { return mChildren.get(mChildren.size() - 1); }

	public void attachChild(final Entity pEntity)
	{
		if (pEntity.mParent != null)
		{
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	public void onAttached()
	{
	}

	public boolean detachSelf()
	{
		return mParent != null && mParent.detachChild(this);
	}

	public boolean detachChild(final Entity pEntity)
	{
		// Clears the parent of the given entity even when it is not one of the children, and calls
		// no detach callback; AndEngine changes the entity only when it was actually removed.
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public void detachChildren()
	{
		for (final Entity child : mChildren)
		{
			child.mParent = null;
		}
		mChildren.clear();
	}

	/** Orders the children by z-index; children with the same index keep their order. */
	public void sortChildren()
	{
		Collections.sort(mChildren, new Comparator<Entity>()
		{
			@Override
			public int compare(final Entity pA, final Entity pB)
			{
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	/** An entity that ignores updates skips its own handlers, modifiers and children. */
	public final void onUpdate(final float pSecondsElapsed)
	{
		if (!mIgnoreUpdate)
		{
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		// Update handlers run before entity modifiers here, whereas AndEngine runs the modifiers
		// first; a handler therefore sees values from before this frame's modifier step.
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers))
		{
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished())
			{
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren))
		{
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The stand-in renders nothing. */
	public void onDraw(final Camera pCamera)
	{
	}

	/** The centre in the coordinates of the root of this entity's tree (the scene or the HUD). */
	public float[] getSceneCenterCoordinates()
	{
		// Only positions are added up. The scale and rotation of this entity and its parents are
		// ignored, unlike AndEngine, which applies each full transform.
		float x = mX, y = mY;
		for (Entity parent = mParent; parent != null; parent = parent.mParent)
		{
			x += parent.mX - parent.mWidth * 0.5f;
			y += parent.mY - parent.mHeight * 0.5f;
		}
		return new float[] { x, y };
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		final float[] center = getSceneCenterCoordinates();
		// Hits are tested against an unrotated box of the unscaled size around that centre.
		return Math.abs(pX - center[0]) <= mWidth * 0.5f && Math.abs(pY - center[1]) <= mHeight * 0.5f;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY)
	{
		final float[] center = getSceneCenterCoordinates();
		return new float[] { pX - center[0] + mWidth * 0.5f, pY - center[1] + mHeight * 0.5f };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}
}
