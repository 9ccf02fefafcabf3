/*
 * Acts as a player would, on Robolectric's main looper: frames() moves the looper clock so the
 * engine's frame task, posted every 16 ms, runs, and until() repeats that until a condition holds.
 * touch() turns a scene point into render-surface pixels through the camera, the inverse of the
 * engine's own mapping, and dispatches it to that surface; tap() presses and releases at a
 * sprite's centre. Contacts serves fixed names to the game's player dialog.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;

/** Plays as a person would: the engine's frames pass, and touches land on the render surface. */
final class Play {
	static void frames(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	static void until(final BooleanSupplier pCondition) {
		// At most 2000 steps of 16 ms, 32 s of game time; a condition that already holds costs no
		// frame.
		for (int i = 0; i < 2000 && !pCondition.getAsBoolean(); i++) {
			frames(16);
		}
		assertTrue("the game never got there", pCondition.getAsBoolean());
	}

	/** A touch at a point of the scene, which must lie on the screen that the camera shows. */
	static void touch(final BaseGameActivity pActivity, final float pSceneX, final float pSceneY, final int pAction) {
		View surface = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		// In the game activity the content's first child is the layout holding the ad, with the
		// render surface inside it; otherwise that child is taken as the surface.
		if (surface.getId() == R.id.mobFoxView) {
			surface = surface.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		}
		final Camera camera = pActivity.getEngine().getCamera();
		// If the camera shows 180 units, a point 90 past getMinX lands at half the surface width.
		final float x = (pSceneX - camera.getMinX()) / camera.getWidth() * surface.getWidth();
		final float y = (pSceneY - camera.getMinY()) / camera.getHeight() * surface.getHeight();
		assertTrue("off screen", x >= 0 && x <= surface.getWidth() && y >= 0 && y <= surface.getHeight());
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, x, y, 0));
	}

	static void tap(final BaseGameActivity pActivity, final Sprite pSprite) {
		assertTrue("hidden", pSprite.isVisible());
		final float x = pSprite.getX() + pSprite.getWidth() / 2;
		final float y = pSprite.getY() + pSprite.getHeight() / 2;
		touch(pActivity, x, y, MotionEvent.ACTION_DOWN);
		touch(pActivity, x, y, MotionEvent.ACTION_UP);
	}

	/** The phone's contacts, as the host's contacts provider would give them. */
	public static class Contacts extends ContentProvider {
		/**
		 * Static, so the provider instance that Robolectric creates reads the names set by
		 * install; query fails if install has not run.
		 */
		private static String[] sNames;

		static void install(final String... pNames) {
			sNames = pNames;
			Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		}

		@Override
		public Cursor query(final Uri pUri, final String[] pProjection, final String pSelection, final String[] pSelectionArgs, final String pSortOrder) {
			// Ignores the URI, projection, selection and order, and returns one display_name
			// column with a row per installed name, in the given order.
			final MatrixCursor cursor = new MatrixCursor(new String[] { "display_name" });
			for (final String name : sNames) {
				cursor.addRow(new Object[] { name });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(final Uri pUri) {
			return null;
		}

		@Override
		public Uri insert(final Uri pUri, final ContentValues pValues) {
			return null;
		}

		@Override
		public int delete(final Uri pUri, final String pSelection, final String[] pSelectionArgs) {
			return 0;
		}

		@Override
		public int update(final Uri pUri, final ContentValues pValues, final String pSelection, final String[] pSelectionArgs) {
			return 0;
		}
	}
}
