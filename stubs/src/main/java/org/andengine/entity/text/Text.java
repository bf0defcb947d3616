// Stand-in for AndEngine (no registry serves the engine): a string in a font, of at most the length it
// was made for.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity
{
	private final int mCharactersMaximum;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, 0, 0);
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() { return mText; }
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }

	public void setText(final CharSequence pText)
	{
		if (pText.length() > mCharactersMaximum)
		{
			throw new IllegalArgumentException("Text '" + pText + "' is longer than " + mCharactersMaximum + " characters.");
		}
		mText = pText;
	}
}
