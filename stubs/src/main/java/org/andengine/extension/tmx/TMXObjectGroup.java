// Stand-in for AndEngine's TMX extension (no registry serves it): a group of objects with the group's
// properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup
{
	private final ArrayList<TMXProperty> mTMXObjectGroupProperties = new ArrayList<TMXProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() { return mTMXObjectGroupProperties; }
	public ArrayList<TMXObject> getTMXObjects() { return mTMXObjects; }
}
