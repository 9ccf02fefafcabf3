/* Stand-in for AndEngine's Sprite (GLES1): an entity the size of its texture region that can be
 * registered as a touch area. It draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	@Override
	public float getWidth() {
		return this.mTextureRegion.getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegion.getHeight();
	}

	/** Whether the scene point lies on the sprite, scaled about its centre as it is drawn. */
	public boolean contains(final float pX, final float pY) {
		final float halfWidth = this.getWidth() * this.getScale() / 2;
		final float halfHeight = this.getHeight() * this.getScale() / 2;
		return Math.abs(pX - (this.mX + this.getWidth() / 2)) <= halfWidth
				&& Math.abs(pY - (this.mY + this.getHeight() / 2)) <= halfHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
