/* Stand-in for AndEngine's Text (GLES1): a string in a font, as wide as the font measures it. It
 * draws nothing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Entity {
	private final Font mFont;
	private final String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	@Override
	public float getWidth() {
		return this.mFont.getStringWidth(this.mText);
	}
}
