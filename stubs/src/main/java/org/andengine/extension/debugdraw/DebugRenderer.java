// Stand-in for AndEngine's debug-draw extension (no registry serves it): would outline the physics
// world's bodies; the stand-in renders nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity
{
	public DebugRenderer(final FixedStepPhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
	}
}
