// Stand-in for AndEngine (no registry serves the engine): a texture, loaded or not (no GL).
package org.andengine.opengl.texture;

public interface ITexture
{
	void load();

	void unload();

	boolean isLoadedToHardware();
}
