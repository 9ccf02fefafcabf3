/*
 * Checks the app's opening: the splash starts the menu activity once three seconds of looper time
 * pass and finishes itself, and the menu then shows its background and two items laid out on a 720
 * by 480 scene.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the splash, then the menu over its background. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashOpensTheMenuAfterThreeSeconds() {
		final SplashExample splash = Robolectric.buildActivity(SplashExample.class).setup().get();
		// 2900 ms is not enough; 200 ms more, 3100 in all, is.
		Play.frames(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Play.frames(200);
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		final Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		final Scene scene = main.getEngine().getScene();
		assertEquals(720, scene.getBackground().getSprite().getWidth(), 0);
		final Sprite start = (Sprite) main.mMenuScene.getChild(0);
		final Sprite quit = (Sprite) main.mMenuScene.getChild(1);
		assertEquals(scene.getChildScene(), main.mMenuScene);
		// The first item is centred on x = 360, half of 720, at y = 320; the second sits in the
		// bottom-right corner, its far edges on 720 and 480.
		assertEquals(360 - start.getWidth() / 2, start.getX(), 0);
		assertEquals(320, start.getY(), 0);
		assertEquals(720 - quit.getWidth(), quit.getX(), 0);
		assertEquals(480 - quit.getHeight(), quit.getY(), 0);
		assertTrue(start.isVisible() && quit.isVisible());
	}
}
