// Stand-in for AndEngine (no registry serves the engine): a font in its texture; it draws no glyphs.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font
{
	private final ITexture mTexture;

	public Font(final ITexture pTexture)
	{
		mTexture = pTexture;
	}

	public void load() { mTexture.load(); }
}
