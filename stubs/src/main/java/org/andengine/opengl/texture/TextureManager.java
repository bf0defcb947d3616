// Stand-in for AndEngine (no registry serves the engine): there is no GL; textures keep their own
// loaded state, and this is only handed to them.
package org.andengine.opengl.texture;

public class TextureManager
{
}
