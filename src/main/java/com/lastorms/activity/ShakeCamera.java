package com.lastorms.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: the engine's bounded camera, shared by every scene through ResourcesManager.
 */
public class ShakeCamera extends BoundCamera
{
	public ShakeCamera(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}
}
