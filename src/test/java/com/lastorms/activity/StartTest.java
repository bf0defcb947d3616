/*
 * Builds the game activity from scratch and follows it from the splash scene to the main menu,
 * checking sizes that come from the real image assets. After the idle time, the menu must be the
 * current scene, and the splash scene must be disposed with its region released. The menu's sound
 * button must be 100 wide, one of its two tiles.
 */
package com.lastorms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.scene.MainMenuScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestBase
{
	@Test
	public void splashThenMainMenuBuiltFromTheRealImages()
	{
		// The activity is built directly instead of through launch(), so the splash scene is still
		// current and can be checked.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		final Scene splash = activity.getEngine().getScene();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, ((BaseScene) splash).getSceneType());
		assertEquals(240, splash.getFirstChild().getWidth(), 0);

		idle(2.1f);
		final MainMenuScene menu = (MainMenuScene) activity.getEngine().getScene();
		assertSame(menu, SceneManager.getInstance().getCurrentScene());
		assertTrue(splash.isDisposed());
		assertNull(ResourcesManager.getInstance().splash_region);
		assertEquals(200, menu.playbutton.getWidth(), 0);
		assertEquals(80, menu.playbutton.getHeight(), 0);
		assertEquals(360, menu.logo.getWidth(), 0);
		// One of the two 100 x 100 tiles of the 200 x 100 image.
		assertEquals(100, menu.soundMenu.getWidth(), 0);
	}
}
