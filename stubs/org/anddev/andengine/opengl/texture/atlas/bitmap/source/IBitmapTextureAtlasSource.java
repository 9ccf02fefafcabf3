/* Stand-in for AndEngine's IBitmapTextureAtlasSource (GLES1): an image's size. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
