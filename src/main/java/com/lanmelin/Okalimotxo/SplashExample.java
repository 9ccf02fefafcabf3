/*
 * Splash screen in landscape: the base class shows gfx/badge.png for 3 seconds, starting at scale
 * 1.0, then opens the Main menu activity. Each override returns a constant that the base class
 * reads.
 */
package com.lanmelin.Okalimotxo;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashExample extends BaseSplashActivity {

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}
	
	/**
	 * Seconds, returned as a float by getSplashDuration.
	 */
	private static final int SPLASH_DURATION = 3;
	private static final float SPLASH_SCALE_FROM = 1.0f;
	
	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this,
				"gfx/badge.png");
	}

	@Override
	protected float getSplashDuration() {
		return SPLASH_DURATION;
	}

	@Override
	protected float getSplashScaleFrom() {
		return SPLASH_SCALE_FROM;
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return Main.class;
	}

}
