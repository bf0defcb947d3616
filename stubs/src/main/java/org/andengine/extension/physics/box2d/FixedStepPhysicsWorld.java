// Stand-in for AndEngine's Box2D extension (no registry serves it): an update handler that steps a real
// libGDX Box2D world at a fixed rate.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class FixedStepPhysicsWorld implements IUpdateHandler
{
	private final World mWorld;
	private final float mTimeStep;
	private final int mVelocityIterations, mPositionIterations;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations)
	{
		mWorld = new World(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep)
		{
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}

	@Override
	public void reset()
	{
		mSecondsElapsedAccumulator = 0;
	}

	public Body createBody(final BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
	public int getBodyCount() { return mWorld.getBodyCount(); }
	public void getBodies(final com.badlogic.gdx.utils.Array<Body> pBodies) { mWorld.getBodies(pBodies); }
	public void setContactListener(final ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }
	public void dispose() { mWorld.dispose(); }

	/** The stand-in keeps no physics connectors: nothing here ties a body to an entity. */
	public void clearPhysicsConnectors()
	{
	}
}
