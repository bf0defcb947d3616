package com.Garriren.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * A background of shapes that move against the camera, each by its own factor along x and y, and
 * repeat where asked so that they fill the view.
 */
public class ParallaxBackground2d extends Background
{
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	private float mParallaxValueX, mParallaxValueY;

	public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue)
	{
		super(pRed, pGreen, pBlue);
	}

	/** The camera's position, which the shapes are shifted against. */
	public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY)
	{
		mParallaxValueX = pParallaxValueX;
		mParallaxValueY = pParallaxValueY;
	}

	public void attachParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity)
	{
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(final Camera pCamera)
	{
		super.onDraw(pCamera);
		for (final ParallaxBackground2dEntity parallaxEntity : mParallaxEntities)
		{
			parallaxEntity.onDraw(pCamera, mParallaxValueX, mParallaxValueY);
		}
	}

	public static class ParallaxBackground2dEntity
	{
		private final float mParallaxFactorX, mParallaxFactorY;
		private final Sprite mShape;
		private final boolean mRepeatX, mRepeatY, mShouldDraw;
		private final float mShapeX, mShapeY;

		public ParallaxBackground2dEntity(final float pParallaxFactorX, final float pParallaxFactorY, final Sprite pShape,
				final boolean pRepeatX, final boolean pRepeatY, final boolean pShouldDraw)
		{
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mShape = pShape;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mShouldDraw = pShouldDraw;
			mShapeX = pShape.getX();
			mShapeY = pShape.getY();
		}

		/** Draws the shape at its place shifted by value x factor, once, or along a repeated axis as often as the camera shows it. */
		private void onDraw(final Camera pCamera, final float pParallaxValueX, final float pParallaxValueY)
		{
			if (!mShouldDraw)
			{
				return;
			}
			final float width = mShape.getWidth(), height = mShape.getHeight();
			final float firstX = first(mShapeX - pParallaxValueX * mParallaxFactorX, width, pCamera.getXMin(), mRepeatX);
			final float firstY = first(mShapeY - pParallaxValueY * mParallaxFactorY, height, pCamera.getYMin(), mRepeatY);
			final int countX = mRepeatX ? (int) Math.ceil((pCamera.getXMin() + pCamera.getWidth() - firstX + width * 0.5f) / width) : 1;
			final int countY = mRepeatY ? (int) Math.ceil((pCamera.getYMin() + pCamera.getHeight() - firstY + height * 0.5f) / height) : 1;
			for (int i = 0; i < countX; i++)
			{
				for (int j = 0; j < countY; j++)
				{
					mShape.setPosition(firstX + i * width, firstY + j * height);
					mShape.onDraw(pCamera);
				}
			}
		}

		/** On a repeated axis, the centre of the first copy that reaches into the camera. */
		private static float first(final float pPosition, final float pSize, final float pCameraMin, final boolean pRepeat)
		{
			return pRepeat ? pPosition + (float) (Math.floor((pCameraMin - pPosition - pSize * 0.5f) / pSize) + 1) * pSize : pPosition;
		}
	}
}
