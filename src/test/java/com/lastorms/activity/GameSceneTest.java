/*
 * Plays GameScene end to end on GameTestBase, by taps at fixed camera points, the host's clock and
 * reflection into the scene's private fields. After the help screens, Ready and Go, each animal
 * must be matched with its icon. A right icon scores it on one of four cards; a wrong icon or the
 * timer running out brings up an end board whose restart and exit start a new round or return to
 * the menu. script() fixes the animal types and the interstitial draw.
 */
package com.lastorms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.scene.GameScene;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.scene.ParallaxBackground2d;
import com.Garriren.scene.ParallaxBackground2d.ParallaxBackground2dEntity;
import com.Garriren.tiledmap.Entities;
import com.Garriren.tiledmap.ProgressBarRec;
import com.Garriren.tiledmap.SpritePool;
import com.Garriren.tiledmap.board;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

import ads.AdNetwork;

public class GameSceneTest extends GameTestBase
{
	/**
	 * Tap points in camera coordinates, 480 x 800 with y upwards, as GameTestBase.tap takes them.
	 */
	static final float[] HELP = { 240, 400 }, FROG = { 60, 60 }, RABBIT = { 60, 168 }, LION = { 420, 60 }, MOUSE = { 420, 168 },
			BINGO = { 240, 70 }, RESTART = { 240, 250 }, EXIT = { 240, 330 };
	static final String[] CARDS = { "mScoreGreen", "mScoreWhite", "mScoreYellow", "mScoreGray" };

	static float[] iconFor(final int type)
	{
		// Types 1-3 map to FROG, 4-6 to RABBIT, 7-9 to LION, 10-12 to MOUSE and 13-16 to BINGO, so
		// type 8 is tapped on LION.
		return type <= 3 ? FROG : type <= 6 ? RABBIT : type <= 9 ? LION : type <= 12 ? MOUSE : BINGO;
	}

	/** The card a type scores on, as an index into CARDS: 1-3 and 13 green, 4-6 and 14 white, 7-9 and 15 yellow, the rest gray. */
	static int cardFor(final int type)
	{
		// Integer division groups 1-12 by threes, so type 8 gives 7 / 3 = 2, yellow; 13-16 count
		// straight from 0, so 16 gives 3, gray.
		return type > 12 ? type - 13 : (type - 1) / 3;
	}

	static int plays(final String sound)
	{
		return ((Sound) field(SFXManager.class, sound)).getPlayCount();
	}

	/** Takes over the scene's random draws: the next animals' types in turn, and the draw that picks the interstitial. */
	static void script(final GameScene game, final int interstitialDraw, final int... types)
	{
		try
		{
			final Field random = GameScene.class.getDeclaredField("mRandom");
			random.setAccessible(true);
			random.set(game, new Random()
			{
				private int next;

				@Override
				public int nextInt(final int bound)
				{
					// A draw with bound 16 returns scripted type t as t - 1 and uses up one entry
					// per new animal, so a script needs an entry for each animal drawn after it is
					// set; bound 10 returns interstitialDraw, and any other bound returns 0.
					return bound == 16 ? types[next++] - 1 : bound == 10 ? interstitialDraw : 0;
				}
			});
		}
		catch (final ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Starts a game and plays the intro through: two taps on the help, then Ready and Go. */
	private GameScene play()
	{
		final GameScene game = startGame();
		tap(HELP);
		tap(HELP);
		// Three seconds covers the intro test's 1.05 + 0.8 + 1.15 s from the second help tap until
		// the timer runs.
		idle(3);
		return game;
	}

	private board firstAnimal(final GameScene game)
	{
		return ((ArrayList<board>) field(game, "mAnimals")).get(0);
	}

	/** Scores one, taps a wrong icon and waits for the menu board. */
	private void scoreOneThenMiss(final GameScene game)
	{
		// Type 1 makes the next animal a FROG one, so the LION tap below is wrong. The 0.6 s lets
		// the scored animal fly off first, and the 3.2 s passes the 2.2 s after which the end
		// board counts as shown.
		script(game, 9, 1);
		tap(iconFor(firstAnimal(game).getType()));
		idle(0.6f);
		tap(LION);
		idle(3.2f);
	}

	@Test
	public void introShowsTheHelpThenReadyThenGoThenTheTimer()
	{
		final GameScene game = startGame();
		final Sprite help1 = field(game, "mHelpSprite"), help2 = field(game, "mHelp2Sprite");
		final Sprite ready = field(game, "mReadySprite"), go = field(game, "mGoSprite");
		// Before any tap, the first help screen shows and the scene ignores updates, so no timer
		// runs.
		assertTrue(help1.isVisible() && game.isIgnoreUpdate());
		tap(HELP);
		assertTrue(!help1.isVisible() && help2.isVisible());
		final int readyPlays = plays("sReady"), goPlays = plays("sGo");
		tap(HELP);
		assertTrue(!help2.isVisible() && ready.isVisible());
		assertEquals(readyPlays + 1, plays("sReady"));
		idle(1.05f);
		// At 1.05 s Ready sits at x = 240, the middle of the 480 wide view.
		assertEquals(240, ready.getX(), 0);
		idle(0.8f);
		// By 1.85 s Go has replaced Ready and taps are accepted, though updates stay ignored until
		// Go hides at 3.0 s.
		assertTrue(!ready.isVisible() && go.isVisible() && (Boolean) field(game, "canClick"));
		assertEquals(goPlays + 1, plays("sGo"));
		assertTrue(game.isIgnoreUpdate());
		idle(1.15f);
		assertTrue(!go.isVisible() && !game.isIgnoreUpdate());
		assertTrue(((ProgressBarRec) field(game, "mPro")).isVisible());
		assertTrue((Float) field(game, "mProgress") > 1);
	}

	private void back()
	{
		// The key reaches GameActivity.onKeyDown, which hands it to the current scene's
		// onBackKeyPressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyPausesAndResumesPlayButNotTheIntroOrTheEnd()
	{
		final GameScene game = startGame();
		back();
		assertFalse((Boolean) field(game, "ismenushowed"));
		tap(HELP);
		tap(HELP);
		idle(3);
		back();
		assertTrue((Boolean) field(game, "ismenushowed") && game.isIgnoreUpdate());
		final int type = firstAnimal(game).getType();
		tap(iconFor(type));
		assertEquals(0, (int) (Integer) field(game, CARDS[cardFor(type)]));
		back();
		assertFalse((Boolean) field(game, "ismenushowed") || game.isIgnoreUpdate());
		// After resuming, a wrong icon and 3.2 s bring up the end board, where back leaves the
		// menu shown.
		tap(type <= 3 ? LION : FROG);
		idle(3.2f);
		back();
		assertTrue((Boolean) field(game, "ismenushowed") && game.isIgnoreUpdate());
	}

	@Test
	public void rightIconScoresThenTheAnimalFliesToItsCardAndBackIntoItsPool()
	{
		final GameScene game = play();
		final ArrayList<board> animals = field(game, "mAnimals");
		final board first = animals.get(0);
		assertTrue(first.isAnimationRunning());
		final int type = first.getType();
		tap(iconFor(type));
		assertEquals(1, (int) (Integer) field(game, CARDS[cardFor(type)]));
		assertEquals(1, (Float) field(game, "mProgress"), 0);
		// The tapped animal is marked dead at once, and a second visible animal joins the list.
		assertTrue(first.isDead() && animals.size() == 2 && animals.get(1).isVisible());
		idle(0.6f);
		assertFalse(first.isVisible() || animals.contains(first));
		// After 0.6 s it is hidden, as recycling into its pool does, dropped from the list and
		// left at y = 620.
		assertEquals(620, first.getY(), 0);
		assertEquals(1, game.mScore);
	}

	@Test
	public void eachIconScoresItsTypesOnTheirCards()
	{
		final GameScene game = play();
		final int[] expected = new int[4];
		// The first animal's type was drawn before the script, so it is read; the 17 entries are
		// the animals drawn after each tap, the last after the 17th.
		script(game, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 1);
		int type = firstAnimal(game).getType();
		for (int next = 1; next <= 17; next++)
		{
			expected[cardFor(type)]++;
			tap(iconFor(type));
			idle(0.05f);
			type = next;
		}
		for (int card = 0; card < 4; card++)
		{
			assertEquals(CARDS[card], expected[card], (int) (Integer) field(game, CARDS[card]));
		}
		assertFalse((Boolean) field(game, "ismenushowed"));
	}

	@Test
	public void wrongIconShowsTheBoardWithBannerAndInterstitial()
	{
		final GameScene game = play();
		script(game, 2);
		final Sprite wrong = field(game, "mWrongSprite"), boardMenu = field(game, "boardMenu");
		final int wrongPlays = plays("sWrong");
		tap(firstAnimal(game).getType() <= 3 ? LION : FROG);
		assertEquals(wrongPlays + 1, plays("sWrong"));
		assertFalse((Boolean) field(game, "canClick"));
		idle(1.05f);
		assertEquals(240, wrong.getX(), 0);
		assertFalse((Boolean) field(game, "ismenushowed"));
		idle(1.15f);
		// At 2.2 s the end board is marked shown, updates stop and the banner is up; at 3.25 s the
		// board has reached y = 370 and one interstitial has shown.
		assertTrue((Boolean) field(game, "ismenushowed") && game.isIgnoreUpdate() && AdNetwork.bannerShown);
		idle(1.05f);
		assertEquals(370, boardMenu.getY(), 0);
		assertEquals(1, AdNetwork.interstitialsShown);
		assertEquals("0", ((Text) field(game, "mScoreText")).getText().toString());
	}

	@Test
	public void timeOutShowsTheBoardWithTheBannerOnly()
	{
		final GameScene game = play();
		// Draw 3 and a type 1 animal; with time running out, only the banner follows.
		script(game, 3, 1);
		// A step each 25 ms at most once a frame: about 3 s at 60 frames a second.
		idle(3.3f);
		assertTrue((Boolean) field(game, "ismenushowed"));
		assertEquals(95, (Float) field(game, "mProgress"), 0);
		// The fill covers 95 % of the 220 wide bar from its left edge.
		final Entity fill = ((ProgressBarRec) field(game, "mPro")).getFirstChild();
		assertEquals(209, fill.getWidth(), 0.001);
		assertEquals(104.5f, fill.getX(), 0.001);
		idle(1.1f);
		assertTrue(AdNetwork.bannerShown);
		assertEquals(0, AdNetwork.interstitialsShown);
		final int type = firstAnimal(game).getType();
		tap(iconFor(type));
		assertEquals(0, (int) (Integer) field(game, CARDS[cardFor(type)]));
	}

	@Test
	public void restartStoresTheBestAndStartsANewRoundThatShowsIt()
	{
		final GameScene game = play();
		scoreOneThenMiss(game);
		tap(RESTART);
		// Restart stores the round's score of 1 as the best before building the next scene.
		assertEquals(1, GameData.getInstance().getmBest());
		final GameScene next = (GameScene) SceneManager.getInstance().getCurrentScene();
		assertNotSame(game, next);
		assertSame(next, activity.getEngine().getScene());
		// The new scene is on the engine and the old one disposed, as loadGameScene does.
		assertTrue(game.isDisposed());
		tap(HELP);
		tap(HELP);
		idle(3);
		assertEquals("1", ((Text) field(next, "mBestText")).getText().toString());
	}

	@Test
	public void exitStoresTheBestAndReturnsToTheMenu()
	{
		final GameScene game = play();
		scoreOneThenMiss(game);
		tap(EXIT);
		final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		assertSame(menu, activity.getEngine().getScene());
		assertTrue(game.isDisposed());
		// The menu's HUD is the camera's again, the game textures are off the hardware and the
		// menu textures are back on it.
		assertSame(field(menu, "hud"), ResourcesManager.getInstance().camera.getHUD());
		assertFalse(ResourcesManager.getInstance().mAnimalScoreTextureAtlas.isLoadedToHardware());
		assertTrue(((org.andengine.opengl.texture.ITexture) field(ResourcesManager.getInstance(), "menuTextureAtlas")).isLoadedToHardware());
		tap(MainMenuTest.SHARE);
		final Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share tap starts a chooser, whose EXTRA_INTENT is the send intent carrying the best
		// score.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("My best score is 1 "));
		// A new launch reads the stored best.
		GameData.gamePreferences = null;
		launch();
		assertEquals(1, GameData.getInstance().getmBest());
	}

	@Test
	public void levelMapWallsBecomeStaticBodiesCountedFromTheTop()
	{
		final GameScene game = startGame();
		final Array<Body> bodies = new Array<Body>();
		game.mPhysicsWorld.getBodies(bodies);
		assertEquals(2, bodies.size);
		for (final Body wall : bodies)
		{
			assertEquals(BodyType.StaticBody, wall.getType());
			// Box2D positions are pixels over AndEngine's default 32 per metre: centres at y = 400
			// px and x = 8 or 472 px, told apart by x < 1 m.
			assertEquals(400 / 32f, wall.getPosition().y, 0.001);
			assertEquals(wall.getPosition().x < 1 ? 8 / 32f : 472 / 32f, wall.getPosition().x, 0.001);
		}
		Entities.addEntity(activity, game, 0, 0, 480, 16, "coin", 480, 800, new HashMap<String, String>());
		assertEquals(2, game.mPhysicsWorld.getBodyCount());
		// A 480 x 16 wall at TMX (0, 0) in an 800 high map gets centre y = 800 - 0 - 8 = 792 px,
		// the highest of the three.
		Entities.addEntity(activity, game, 0, 0, 480, 16, Entities.WALL, 480, 800, new HashMap<String, String>());
		game.mPhysicsWorld.getBodies(bodies);
		float top = 0;
		for (final Body wall : bodies)
		{
			top = Math.max(top, wall.getPosition().y);
		}
		assertEquals(3, bodies.size);
		assertEquals(792 / 32f, top, 0.001);
	}

	@Test
	public void parallaxShapesShiftByValueTimesFactorAndRepeatAcrossTheView()
	{
		final GameScene game = play();
		assertTrue(game.getBackground() instanceof ParallaxBackground2d);
		final ResourcesManager resources = ResourcesManager.getInstance();
		final Sprite once = new Sprite(240, 400, resources.mGameBackgroundRegion, resources.vbom);
		final Sprite repeated = new Sprite(240, 400, resources.mGameBackgroundRegion, resources.vbom);
		final Sprite hidden = new Sprite(240, 400, resources.mGameBackgroundRegion, resources.vbom);
		final ParallaxBackground2d background = new ParallaxBackground2d(0, 0, 0);
		background.attachParallaxEntity(new ParallaxBackground2dEntity(0.5f, 0.25f, once, false, false, true));
		background.attachParallaxEntity(new ParallaxBackground2dEntity(0.5f, 0, repeated, true, false, true));
		background.attachParallaxEntity(new ParallaxBackground2dEntity(0.5f, 0, hidden, true, false, false));
		background.setParallaxValue(100, 400);
		// With the view from 0 to 480: once lands at 240 - 100 x 0.5 = 190 and 400 - 400 x 0.25 =
		// 300. For repeated, first() keeps 190, since floor((0 - 190 - 240) / 480) + 1 = 0, and
		// ceil((480 - 190 + 240) / 480) = 2 copies are drawn.
		background.onDraw(resources.camera);
		assertEquals(190, once.getX(), 0);
		assertEquals(300, once.getY(), 0);
		// Copies 480 apart from x = 190: the last one the 480 wide view shows is at 670.
		assertEquals(670, repeated.getX(), 0);
		// The entity that is not to be drawn returns before moving its sprite, so the sprite stays
		// at 240.
		assertEquals(240, hidden.getX(), 0);
	}

	@Test
	public void scorePopupFadesAndGoesBackToItsPool()
	{
		final GameScene game = startGame();
		final HUD hud = field(game, "hud");
		game.addScoreToScoreCard(100, 200, 5);
		final Text popup = (Text) hud.getLastChild();
		assertEquals("Score\n+5.0", popup.getText().toString());
		assertTrue(popup.isVisible());
		idle(1.2f);
		assertNull(popup.getParent());
		game.addScoreToScoreCard(100, 200, 6);
		assertSame(popup, hud.getLastChild());
		// The next popup is the same Text, taken back at full opacity.
		assertEquals(1, popup.getAlpha(), 0);
	}

	@Test
	public void gameOverSavesWithoutUndoingTheBestJustStored()
	{
		final GameScene game = startGame();
		game.mScore = 12;
		// setBest stores 12 and GameOver then saves; a GameData reloaded after clearing its
		// preferences must still read 12 under both keys.
		game.setBest();
		game.GameOver();
		// What a new process reads.
		GameData.gamePreferences = null;
		GameData.getInstance().init(activity);
		assertEquals(12, GameData.getInstance().bestscore);
		assertEquals(12, GameData.getInstance().getmBest());
	}

	@Test
	public void poolRecyclesBoardsAndGivesThemBackFresh()
	{
		final GameScene game = startGame();
		final SpritePool pool = field(game, "mCrocodilePool");
		final int children = game.getChildCount();
		final board made = pool.ObtainSprite(10, 20);
		assertSame(game, made.getParent());
		made.setDead(true);
		made.setRotation(90);
		made.setScale(0.1f);
		pool.recyclePoolItem(made);
		// Recycling only hides it; the dead flag, rotation and scale stay until it is obtained
		// again.
		assertFalse(made.isVisible());
		final board again = pool.ObtainSprite(30, 40);
		assertSame(made, again);
		// The recycled board is handed back and not attached again, so the scene gained one child
		// in all.
		assertEquals(children + 1, game.getChildCount());
		assertTrue(again.isVisible() && !again.isDead());
		assertEquals(0, again.getRotation(), 0);
		assertEquals(1, again.getScaleX(), 0);
		assertEquals(30, again.getX(), 0);
	}
}
