// Stand-in for AndEngine (no registry serves the engine): places an atlas's sources, or fails.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
{
	void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception
	{
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage)
		{
			super(pMessage);
		}
	}
}
