/*
 * Plays two-player games through the real game activity under Robolectric, driving it only by
 * engine frames and touches on the render surface. start() fakes two contacts, checks both in the
 * first dialog and declines manual names, so each test begins with two players and the first one
 * to move. The helpers build on each other: awaitDie waits for a throwable die, roll() throws it
 * and forces the face, carryOn() handles an optional second die and the continue button, and
 * turn() chains them and checks the square reached. from() moves the current player before a
 * throw, so a test can start from any square.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import java.util.HashSet;

import org.anddev.andengine.engine.camera.Camera;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A game of Ana and Bea, played by touches on the render surface. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Okalimotxo game;
	/**
	 * The players in the order their contacts were checked; the first one moves first.
	 */
	private Player ana;
	private Player bea;

	@Before
	public void start() {
		// The provider must be installed before the activity is built, since the first dialog's
		// items come from the contacts it reads.
		Play.Contacts.install("Ana", "Bea");
		this.game = Robolectric.buildActivity(Okalimotxo.class).setup().get();
		final AlertDialog agenda = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Both contacts are checked; OK then leads to the question about manual names, whose
		// negative button starts play with the checked contacts.
		shadowOf(agenda).clickOnItem(0);
		shadowOf(agenda).clickOnItem(1);
		agenda.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted, so the next getLatestDialog sees the question
		// dialog rather than the list.
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		this.ana = this.game.players.get(0);
		this.bea = this.game.players.get(1);
	}

	private void awaitDie() {
		// Both conditions are needed: a turn opens in moveToPlayer with the die hidden, and
		// Play.tap refuses a hidden sprite.
		Play.until(() -> this.game.playerState == Okalimotxo.PlayerState.throwDice && this.game.dice.isVisible());
	}

	/** Touches the die and, once it stops, sets the face it shows. */
	private void roll(final int pFace) {
		this.awaitDie();
		Play.tap(this.game, this.game.dice);
		Play.until(() -> !this.game.dice.isAnimate);
		// Play.until returns on the first frame where the roll has stopped and runs no frame after
		// it, so the face is overwritten before the game goes on.
		this.game.dice.numFace = pFace;
		// Each face is 70 units across in the die's texture, so face 4 puts the region at x = 210,
		// keeping the picture in step with numFace as the die itself does.
		this.game.dice.pTextureRegion.setTexturePosition((pFace - 1) * 70, 0);
		// Returns only after the die hides, so the caller starts from the step that follows the
		// throw.
		Play.until(() -> !this.game.dice.isVisible());
	}

	/** Rolls the second die when the square asks for it, then, a moment later, touches continue. */
	private void carryOn() {
		// Some squares show a second die instead of continue, and continue may only appear after
		// that die is touched.
		Play.until(() -> this.game.continueButton.isVisible() || this.game.squareDice.isVisible());
		if (this.game.squareDice.isVisible()) {
			assertFalse("continue before the second die", this.game.continueButton.isVisible());
			Play.tap(this.game, this.game.squareDice);
			Play.until(() -> this.game.continueButton.isVisible());
		}
		Play.frames(500);
		Play.tap(this.game, this.game.continueButton);
	}

	/**
	 * Checks it is pPlayer's turn, throws once per face in pFaces, with several faces for turns
	 * where the die shows again, then carries on and checks the square finally reached, after any
	 * jump.
	 */
	private void turn(final Player pPlayer, final int pLandsOn, final int... pFaces) {
		this.awaitDie();
		assertSame(pPlayer, this.game.actualPlayer);
		for (final int face : pFaces) {
			this.roll(face);
		}
		this.carryOn();
		assertEquals(pLandsOn, pPlayer.posCasilla);
	}

	/** The player whose die shows is put on a square before the throw. */
	private void from(final int pSquare) {
		this.awaitDie();
		// Set while the die waits, so the throw that follows counts from pSquare.
		this.game.actualPlayer.posCasilla = pSquare;
	}

	/**
	 * The board's axes are crossed with the camera's: a square's centerY is compared with the
	 * camera's X and its centerX with its Y; a delta of 0 holds because SmoothCamera here stops
	 * exactly on its target.
	 */
	private void assertCameraOn(final int pSquare) {
		final Camera camera = this.game.getEngine().getCamera();
		assertEquals(this.game.board.GetCenterSquare(pSquare).centerY, camera.getCenterX(), 0);
		assertEquals(this.game.board.GetCenterSquare(pSquare).centerX, camera.getCenterY(), 0);
	}

	@Test
	public void aTurnShowsTheNameThenTheDieThenMovesByTheFaceShown() {
		Play.until(() -> this.game.playerState == Okalimotxo.PlayerState.moveToPlayer);
		final Square one = this.game.board.GetCenterSquare(1);
		assertTrue(this.ana.playerName.text.isVisible());
		// The label's Y is square 1's centerX less 60, on the crossed axis.
		assertEquals(one.centerX - 60, this.ana.playerName.text.getY(), 0);
		assertFalse(this.game.dice.isVisible());
		this.awaitDie();
		assertCameraOn(1);
		assertEquals(one.centerY, this.game.dice.getX() + this.game.dice.getWidth() / 2, 0);
		assertEquals(one.centerX, this.game.dice.getY() + this.game.dice.getHeight() / 2, 0);
		// After half a second of frames the camera has zoomed to a factor of 4.
		Play.frames(500);
		assertEquals(4, this.game.getEngine().getCamera().getZoomFactor(), 0);

		Play.tap(this.game, this.game.dice);
		final HashSet<Integer> faces = new HashSet<Integer>();
		int millis = 0;
		// Samples numFace every 16 ms while the die rolls; millis counts those steps, so 188 steps
		// give 3008 ms, inside the 2900 to 3100 window.
		for (; this.game.dice.isAnimate; millis += 16) {
			faces.add(this.game.dice.numFace);
			Play.frames(16);
		}
		assertTrue(faces.size() > 1);
		assertTrue(millis > 2900 && millis < 3100);
		final int face = this.game.dice.numFace;
		Play.until(() -> this.game.playerState == Okalimotxo.PlayerState.moveToSquare);
		// From square 1 the player moves by the face shown, so a 3 ends on square 4, where the
		// camera follows.
		assertEquals(1 + face, this.ana.posCasilla);
		Play.until(() -> this.game.playerState == Okalimotxo.PlayerState.checkSquare);
		assertCameraOn(1 + face);
	}

	/**
	 * A scripted game with fixed faces that ends with the second player on 69, then a new game
	 * from the end buttons.
	 */
	@Test
	public void aGameToTheEndAndANewOne() {
		this.turn(this.ana, 15, 5);
		assertFalse(this.ana.playerName.text.isVisible());
		this.turn(this.bea, 7, 6);
		this.turn(this.ana, 17, 2);
		this.turn(this.bea, 23, 1, 5);

		// A red banner with no green shows while the first player is current and the die is
		// hidden; after continue the second player throws again, so the first player's turn is
		// lost.
		Play.until(() -> this.game.turnLost.isVisible());
		assertSame(this.ana, this.game.actualPlayer);
		assertTrue(this.game.turnLost.getRed() > 0 && this.game.turnLost.getGreen() == 0);
		assertFalse(this.game.dice.isVisible());
		this.carryOn();
		assertFalse(this.game.turnLost.isVisible());

		this.turn(this.bea, 44, 5, 6);
		this.turn(this.ana, 21, 4);
		this.turn(this.bea, 64, 4, 6);
		this.turn(this.ana, 23, 2);
		this.turn(this.bea, 65, 1);
		this.turn(this.ana, 29, 6);
		// The second player, on 65, throws 4 and reaches 69; there is no carryOn because the end
		// buttons appear instead of continue.
		this.roll(4);
		Play.until(() -> this.game.NuevaPartida.isVisible() && this.game.Salir.isVisible());
		assertEquals(69, this.bea.posCasilla);

		Play.frames(1000);
		Play.tap(this.game, this.game.NuevaPartida);
		assertFalse(this.game.NuevaPartida.isVisible() || this.game.Salir.isVisible());
		// A second touch where Salir was must not leave the new game.
		Play.touch(this.game, this.game.Salir.getX() + this.game.Salir.getWidth() / 2, this.game.Salir.getY() + this.game.Salir.getHeight() / 2, MotionEvent.ACTION_DOWN);
		assertFalse(this.game.isFinishing());
		assertEquals(1, this.ana.posCasilla);
		assertEquals(1, this.bea.posCasilla);
		this.awaitDie();
		assertSame(this.ana, this.game.actualPlayer);
		assertCameraOn(1);
	}

	/**
	 * 16 + 3 lands on 19 and ends on 3, 44 + 2 lands on 46 and ends on 19, and neither destination
	 * jumps again.
	 */
	@Test
	public void jumpsAreTakenOnceAndTheBoardEndBouncesBack() {
		this.from(16);
		this.turn(this.ana, 3, 3);
		this.from(44);
		this.turn(this.bea, 19, 2);
		// 66 + 5 = 71 overshoots 69 by 2 and bounces back to 69 - 2 = 67, read at moveToSquare
		// before continue sends the player to square 1.
		this.from(66);
		this.roll(5);
		Play.until(() -> this.game.playerState == Okalimotxo.PlayerState.moveToSquare);
		assertEquals(67, this.ana.posCasilla);
		this.carryOn();
		assertEquals(1, this.ana.posCasilla);
		this.from(62);
		this.turn(this.bea, 59, 6, 1);
	}

	@Test
	public void fiftyOneAsksForASecondDieAndSixtyNineEndsTheGame() {
		// 45 + 6 lands on 51, where carryOn must touch the second die before continue shows; 66 +
		// 3 then reaches 69 exactly.
		this.from(45);
		this.turn(this.ana, 51, 6);
		this.from(66);
		this.roll(3);
		Play.until(() -> this.game.Salir.isVisible());
		Play.frames(1000);
		Play.tap(this.game, this.game.Salir);
		assertEquals(Main.class.getName(), shadowOf(this.game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(this.game.isFinishing());
	}
}
