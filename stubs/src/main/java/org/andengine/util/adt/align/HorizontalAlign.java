// Stand-in for AndEngine (no registry serves the engine).
package org.andengine.util.adt.align;

public enum HorizontalAlign
{
	CENTER
}
