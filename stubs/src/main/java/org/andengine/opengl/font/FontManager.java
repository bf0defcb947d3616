// Stand-in for AndEngine (no registry serves the engine): there is no GL; fonts are only handed it.
package org.andengine.opengl.font;

public class FontManager
{
}
