// Stand-in for AndEngine's TMX extension (no registry serves it): a named value of a map, a group or an
// object.
package org.andengine.extension.tmx;

public class TMXProperty
{
	private final String mName, mValue;

	public TMXProperty(final String pName, final String pValue)
	{
		mName = pName;
		mValue = pValue;
	}

	public String getName() { return mName; }
	public String getValue() { return mValue; }
}
