// Stand-in for AndEngine (no registry serves the engine): the GL filter settings, which nothing reads here.
package org.andengine.opengl.texture;

public class TextureOptions
{
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
