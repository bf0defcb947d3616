// Stand-in for AndEngine (no registry serves the engine): a part of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	float getWidth();

	float getHeight();
}
