/*
 * Checks, without Robolectric, three pieces the game builds on: the board's spiral numbering and
 * square centres, the die's roll and face texture, and the movement of a text to a point.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** The board's numbering, the die and the text animation that the game rests on. */
public class PartsTest {
	@Test
	public void boardNumbersAClockwiseSpiralWithItsRowsReversed() {
		final Board board = new Board();
		// Row 8 runs 1 to 8 left to right, row 0 counts down from 23, and row 4 holds the spiral's
		// end, 72, at index 3.
		assertArrayEquals(new int[] { 23, 22, 21, 20, 19, 18, 17, 16 }, Board.spiralMatrix[0]);
		assertArrayEquals(new int[] { 27, 50, 65, 72, 69, 58, 39, 12 }, Board.spiralMatrix[4]);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }, Board.spiralMatrix[8]);
		final Square sixtyNine = board.GetCenterSquare(69);
		assertEquals(69, sixtyNine.number);
		// 69 is at index 4 of row 4, so both centres step 4 cells: 45 + 91 × 4 = 409 and 64 + 128
		// × 4 = 576.
		assertEquals(45 + 91 * 4, sixtyNine.getCenterX(), 0);
		assertEquals(64 + 128 * 4, sixtyNine.getCenterY(), 0);
		// The board holds 9 rows of 8, so 72 squares; 73 finds none and gives a Square numbered 0
		// whose centres sum to 0.
		final Square none = board.GetCenterSquare(73);
		assertEquals(0, none.number);
		assertEquals(0, none.getCenterX() + none.getCenterY(), 0);

		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is restored in finally, so a failing print cannot leave later tests writing
		// into the buffer.
		System.setOut(new PrintStream(printed));
		try {
			Board.print2dArray();
		} finally {
			System.setOut(out);
		}
		final String[] lines = printed.toString().split("\\R");
		assertEquals(9, lines.length);
		assertEquals(" 23 22 21 20 19 18 17 16", lines[0]);
		assertEquals("  1  2  3  4  5  6  7  8", lines[8]);
	}

	@Test
	public void diceShowsFacesOneToSixWhileRollingAndStopsASecondAfterItsDuration() {
		// The region starts at x = 1, so reading 0 for face 1 shows that the die set it.
		final TextureRegion faces = new TextureRegion(null, 1, 0, 64, 64);
		final Dice dice = new Dice(0, 0, faces);
		dice.StartAnimation(2);
		final HashSet<Integer> shown = new HashSet<Integer>();
		// 200 frames of 0.01 s cover the 2 s passed to StartAnimation, and every face from 1 to 6
		// turns up in them.
		for (int frame = 0; frame < 200; frame++) {
			dice.onUpdate(0.01f);
			assertTrue(dice.numFace >= 1 && dice.numFace <= 6);
			assertEquals((dice.numFace - 1) * 70, faces.getTexturePositionX());
			shown.add(dice.numFace);
		}
		assertEquals(6, shown.size());
		final int face = dice.numFace;
		// 0.95 s past the duration the die still rolls; 0.1 s more, 1.05 s past it, stops it on
		// the face last shown.
		dice.onUpdate(0.95f);
		assertTrue(dice.isAnimate);
		dice.onUpdate(0.1f);
		assertFalse(dice.isAnimate);
		assertEquals(face, dice.numFace);
	}

	@Test
	public void transitionMovesTheTextToItsDestinationAndSnapsThere() {
		final Text text = new Text(10, 20, null, "Ana");
		final TransitionAnimationComponent move = new TransitionAnimationComponent(text, 0.5f, 110, 220);
		move.Update(0.25f);
		assertEquals(10, text.getX(), 0);
		move.StartAnimation();
		// Halfway through 0.5 s, x is 10 + (110 - 10) / 2 = 60 and y is 20 + (220 - 20) / 2 = 120.
		move.Update(0.25f);
		assertEquals(60, text.getX(), 0.001);
		assertEquals(120, text.getY(), 0.001);
		// 0.51 s passes the duration, and the text lands exactly on 110, 220.
		move.Update(0.26f);
		assertTrue(move.isDone);
		assertFalse(move.isAnimating);
		assertEquals(110, text.getX(), 0);
		assertEquals(220, text.getY(), 0);
	}
}
