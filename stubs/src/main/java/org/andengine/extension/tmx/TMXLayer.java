// Stand-in for AndEngine's TMX extension (no registry serves it): a tile layer as an entity covering the
// map; its tiles are not read or drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity
{
	public TMXLayer(final float pWidth, final float pHeight)
	{
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}
}
