// Stand-in for AndEngine (no registry serves the engine): what the game activity creates its engine with.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions
{
	private final Camera mCamera;

	public EngineOptions(final Camera pCamera)
	{
		mCamera = pCamera;
	}

	public Camera getCamera()
	{
		return mCamera;
	}
}
