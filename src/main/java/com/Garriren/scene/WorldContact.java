package com.Garriren.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.lastorms.activity.GameActivity;

/**
 * The game world's contact listener. The level's walls are its only bodies, and the game gives no
 * contact rule, so contacts change nothing.
 */
public class WorldContact implements ContactListener
{
	private final GameActivity activity;
	private final GameScene scene;

	public WorldContact(final GameActivity activity, final GameScene scene)
	{
		this.activity = activity;
		this.scene = scene;
	}

	@Override
	public void beginContact(final Contact contact)
	{
	}

	@Override
	public void endContact(final Contact contact)
	{
	}

	@Override
	public void preSolve(final Contact contact, final Manifold oldManifold)
	{
	}

	@Override
	public void postSolve(final Contact contact, final ContactImpulse impulse)
	{
	}
}
