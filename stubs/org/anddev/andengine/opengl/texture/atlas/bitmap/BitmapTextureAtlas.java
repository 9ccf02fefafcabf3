/* Stand-in for AndEngine's BitmapTextureAtlas (GLES1): a texture of a fixed size that the images
 * put in it must fit. It uploads nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > this.mWidth || pTexturePositionY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException(pSource + " does not fit a " + this.mWidth + "x" + this.mHeight + " atlas at " + pTexturePositionX + "," + pTexturePositionY);
		}
	}
}
