/*
 * Abstract AndEngine scene that copies the engine, activity, camera and vertex buffer manager from
 * the ResourcesManager singleton and then builds its own content through createScene. Subclasses
 * also supply back-key handling, a SceneType tag and their own disposal.
 */
package com.Garriren.base;

import android.app.Activity;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SceneManager;
import com.lastorms.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected ShakeCamera camera;
	protected VertexBufferObjectManager vbom;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public BaseScene()
	{
		// These handles are null unless ResourcesManager.prepareManager ran before any scene is
		// constructed.
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs inside the superclass constructor, so a subclass's own field
		// initializers have not yet run when it executes; it can rely only on the inherited
		// handles.
		createScene();
	}
	

	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();

}
