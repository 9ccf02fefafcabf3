/*
 * Drives the menu activity by touches on its two menu items: the first starts the game activity
 * and finishes the menu, the second ends the process, which the test sees through a security
 * manager that turns System.exit into an exception.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.security.Permission;

import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu: "Jugar" opens the game, the quit item ends the process. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final Main main = Robolectric.buildActivity(Main.class).setup().get();
	/**
	 * Children 0 and 1 of the menu scene are the play item and the quit item.
	 */
	private final Sprite jugar = (Sprite) this.main.mMenuScene.getChild(0);
	private final Sprite salir = (Sprite) this.main.mMenuScene.getChild(1);

	@Test
	public void jugarGrowsWhilePressedAndOpensTheGame() {
		final float x = this.jugar.getX() + this.jugar.getWidth() / 2;
		final float y = this.jugar.getY() + this.jugar.getHeight() / 2;
		// While pressed the item is scaled to 1.3 and nothing starts; the release restores scale 1
		// and opens the game.
		Play.touch(this.main, x, y, MotionEvent.ACTION_DOWN);
		assertEquals(1.3f, this.jugar.getScale(), 0);
		assertNull(shadowOf(this.main).getNextStartedActivity());
		Play.touch(this.main, x, y, MotionEvent.ACTION_UP);
		assertEquals(1f, this.jugar.getScale(), 0);
		assertEquals(Okalimotxo.class.getName(), shadowOf(this.main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(this.main.isFinishing());
	}

	@Test
	public void quitEndsTheProcessAndOtherIdsAreNotHandled() {
		// System.exit now throws with its status, so the test sees exit 0 while the JVM keeps
		// running; checkPermission is emptied so no other check blocks the test, including
		// removing this manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(final int pStatus) {
				throw new SecurityException("exit " + pStatus);
			}

			@Override
			public void checkPermission(final Permission pPermission) {
			}
		});
		try {
			Play.tap(this.main, this.salir);
			fail("the process was not ended");
		} catch (final SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertNull(shadowOf(this.main).getNextStartedActivity());
		// An id the menu does not know, here 7, makes onMenuItemClicked return false.
		assertFalse(this.main.onMenuItemClicked(this.main.mMenuScene, new SpriteMenuItem(7, new TextureRegion(null, 0, 0, 1, 1)), 0, 0));
	}
}
