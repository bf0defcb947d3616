/*
 * Moves the game between the splash, main menu and game scenes. Each move loads the next scene's
 * resources and shows the new scene through setScene, so currentScene stays in step with the
 * engine. It then unloads and disposes what the old scene used. The splash comes first, and the
 * menu is built from it.
 */
package com.Garriren.manager;

import com.Garriren.base.BaseScene;
import com.Garriren.scene.GameScene;
import com.Garriren.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;

/**
 * Creates the scenes, shows them on the engine and disposes the one each replaces; the current one
 * gets the back key.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Read by the back key and by each transition; null until createSplashScene runs.
	 */
	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	private void setScene(final Engine engine, final BaseScene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene createSplashScene()
	{
		ResourcesManager.getInstance().loadSplashScreen();
		// Only recorded here and not set on the engine: the activity returns it from
		// onCreateScene, and the engine shows it.
		currentScene = new BaseScene()
		{
			@Override
			public void createScene()
			{
				attachChild(new Sprite(240, 400, resourcesManager.splash_region, vbom));
			}

			@Override
			public void onBackKeyPressed()
			{
			}

			@Override
			public SceneType getSceneType()
			{
				return SceneType.SCENE_SPLASH;
			}

			@Override
			public void disposeScene()
			{
				detachChildren();
				dispose();
			}
		};
		return currentScene;
	}

	public void createMenuScene()
	{
		// Kept before setScene overwrites currentScene, so the splash can still be disposed once
		// the menu is showing.
		final BaseScene splashScene = currentScene;
		ResourcesManager.getInstance().loadMenuResources();
		setScene(ResourcesManager.getInstance().engine, new MainMenuScene());
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
	}

	public void loadGameScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadGameResources();
		ResourcesManager.getInstance().unloadMenuTextures();
		currentScene.disposeScene();
		setScene(mEngine, new GameScene());
	}

	public void createMenuFromGameScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().unloadGameTextures();
		currentScene.disposeScene();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(mEngine, new MainMenuScene());
	}
}
