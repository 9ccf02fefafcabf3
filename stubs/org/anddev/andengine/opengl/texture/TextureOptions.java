/* Stand-in for AndEngine's TextureOptions (GLES1): how a texture would be filtered. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	public final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pPreMultiplyAlpha) {
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
