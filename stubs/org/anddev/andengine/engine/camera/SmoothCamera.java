/* Stand-in for AndEngine's SmoothCamera (GLES1): setCenter and setZoomFactor set targets that the
 * camera reaches over frames at no more than its maximum velocities, stopping exactly on them. */
package org.anddev.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private final float mMaxZoomFactorChange;
	private float mTargetCenterX;
	private float mTargetCenterY;
	private float mTargetZoomFactor = 1;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mMaxZoomFactorChange = pMaxZoomFactorChange;
		this.mTargetCenterX = this.getCenterX();
		this.mTargetCenterY = this.getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mTargetZoomFactor = pZoomFactor;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.setCenter(approach(this.getCenterX(), this.mTargetCenterX, this.mMaxVelocityX * pSecondsElapsed),
				approach(this.getCenterY(), this.mTargetCenterY, this.mMaxVelocityY * pSecondsElapsed));
		this.mZoomFactor = approach(this.mZoomFactor, this.mTargetZoomFactor, this.mMaxZoomFactorChange * pSecondsElapsed);
	}

	private static float approach(final float pFrom, final float pTo, final float pMaxStep) {
		return Math.abs(pTo - pFrom) <= pMaxStep ? pTo : pFrom + Math.signum(pTo - pFrom) * pMaxStep;
	}
}
