/* Stand-in for AndEngine's Engine (GLES1): runs the frame loop on the main thread and hands the
 * render surface's touches to the scene. It draws nothing. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable, View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	/** One frame: the camera moves, then the scene updates with the seconds since the last frame. */
	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		this.mCamera.onUpdate(secondsElapsed);
		if (this.mScene != null) {
			this.mScene.onUpdate(secondsElapsed);
		}
		this.mHandler.postDelayed(this, FRAME_MILLIS);
	}

	/** Turns the view's coordinates into the scene's through what the camera shows. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float sceneX = this.mCamera.getMinX() + pMotionEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float sceneY = this.mCamera.getMinY() + pMotionEvent.getY() / pView.getHeight() * this.mCamera.getHeight();
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getAction(), sceneX, sceneY));
	}
}
