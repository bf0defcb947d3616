// Stand-in for AndEngine (no registry serves the engine): there are no GL buffers to manage; entities are
// only handed it.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager
{
}
