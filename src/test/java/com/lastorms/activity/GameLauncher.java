/*
 * Launches GameActivity under Robolectric and prints the current scene type before and after
 * running the main looper's clock, showing the splash giving way to the main menu.
 */
package com.lastorms.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Garriren.manager.SceneManager;
import com.Garriren.scene.MainMenuScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches GameActivity on the Robolectric host and runs the host's clock until the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(GameActivity.class).setup();
		System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getSceneType());
		// At most 100 steps of 100 ms, so up to 10 s of host time for the 2 s splash timer.
		for (int i = 0; i < 100 && !(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene); i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getSceneType());
	}
}
