/* Stand-in for AndEngine's Camera (GLES1): the part of the scene that the screen shows, from its
 * centre, its size and its zoom factor. */
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	protected float mZoomFactor = 1;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public float getWidth() {
		return this.mWidth / this.mZoomFactor;
	}

	public float getHeight() {
		return this.mHeight / this.mZoomFactor;
	}

	public float getMinX() {
		return this.mCenterX - this.getWidth() / 2;
	}

	public float getMinY() {
		return this.mCenterY - this.getHeight() / 2;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
