// Stand-in for AndEngine's TMX extension (no registry serves it): an object of an object group, its
// position from the map's top-left corner.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObject
{
	private final int mX, mY, mWidth, mHeight;
	private final ArrayList<TMXProperty> mTMXObjectProperties = new ArrayList<TMXProperty>();

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getX() { return mX; }
	public int getY() { return mY; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public ArrayList<TMXProperty> getTMXObjectProperties() { return mTMXObjectProperties; }
}
