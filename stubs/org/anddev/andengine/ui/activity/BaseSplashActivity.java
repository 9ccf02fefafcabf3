/* Stand-in for AndEngine's BaseSplashActivity (GLES1): shows its splash image for the splash
 * duration, then starts the follow-up activity and finishes. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashTextureAtlasSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract float getSplashScaleFrom();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureAtlasSource = this.onGetSplashTextureAtlasSource();
		final int width = this.mSplashTextureAtlasSource.getWidth();
		final int height = this.mSplashTextureAtlasSource.getHeight();
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
		final int width = this.mSplashTextureAtlasSource.getWidth();
		final int height = this.mSplashTextureAtlasSource.getHeight();
		// The atlas is exactly the image's size, which this stub's atlas accepts; AndEngine's
		// GLES1 atlas needs power-of-two sides, so its splash atlas is rounded up.
		final BitmapTextureAtlas splashTexture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashTexture.addTextureAtlasSource(this.mSplashTextureAtlasSource, 0, 0);
		this.mSplashTextureRegion = new TextureRegion(splashTexture, 0, 0, width, height);
		this.mEngine.getTextureManager().loadTexture(splashTexture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, this.mSplashTextureRegion);
		// The sprite keeps this starting scale for the whole splash; AndEngine's splash scene
		// scales it from here to a target scale over the splash duration.
		splash.setScale(this.getSplashScaleFrom());
		scene.attachChild(splash);
		scene.registerUpdateHandler(new IUpdateHandler() {
			private float mSecondsElapsed;
			private boolean mDone;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				this.mSecondsElapsed += pSecondsElapsed;
				if (!this.mDone && this.mSecondsElapsed >= BaseSplashActivity.this.getSplashDuration()) {
					this.mDone = true;
					BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
					BaseSplashActivity.this.finish();
				}
			}

			@Override
			public void reset() {
				this.mSecondsElapsed = 0;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
