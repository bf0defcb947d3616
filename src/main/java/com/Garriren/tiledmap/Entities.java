package com.Garriren.tiledmap;

import com.Garriren.scene.GameScene;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.lastorms.activity.GameActivity;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the level map's objects into the game world's things.
 */
public class Entities
{
	public static final String WALL = "wall";

	/**
	 * A wall becomes a static body in the scene's physics world. TMX positions are of the top-left
	 * corner, y from the top of the map; the body's centre is in scene coordinates, y from the bottom.
	 * Other types are left alone.
	 */
	public static void addEntity(final GameActivity activity, final GameScene scene, final float x, final float y, final int width, final int height,
			final String type, final float mapWidth, final float mapHeight, final HashMap<String, String> properties)
	{
		if (WALL.equals(type))
		{
			PhysicsFactory.createBoxBody(scene.mPhysicsWorld, x + width * 0.5f, mapHeight - y - height * 0.5f, width, height,
					BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		}
	}
}
