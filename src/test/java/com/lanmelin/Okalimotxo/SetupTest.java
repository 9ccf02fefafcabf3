/*
 * Covers the game activity's start, from the ad layout and the contacts read at creation to the
 * dialogs that choose the players, with three fake contacts. Each test acts on whichever dialog is
 * newest: click() presses a button, lets the posted work run and returns the dialog then newest,
 * and type() fills a name dialog's text field. The outcomes checked are a game in the playing
 * state with the chosen players, or a return to the menu when nobody is chosen.
 */
package com.lanmelin.Okalimotxo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mobfox.sdk.MobFoxView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The game's start: the ad, the contacts and the dialogs that choose the players. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	private Okalimotxo game;

	@Before
	public void start() {
		Play.Contacts.install("Ana", "Bea", "Carlos");
		this.game = Robolectric.buildActivity(Okalimotxo.class).setup().get();
	}

	private static AlertDialog click(final int pButton) {
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(pButton).performClick();
		ShadowLooper.idleMainLooper();
		// This may be the same dialog when the click opened no new one.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * The newest dialog's custom view must be an EditText, as in the manual-entry dialog; any
	 * other view fails the cast.
	 */
	private static void type(final String pName) {
		((EditText) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView()).setText(pName);
	}

	private ArrayList<String> playerNames() {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Player player : this.game.players) {
			// Names come from each player's on-screen label, in player order.
			names.add(player.playerName.text.getText());
		}
		return names;
	}

	private void assertBackAtTheMenu() {
		final Intent menu = shadowOf(this.game).getNextStartedActivity();
		assertEquals(Main.class.getName(), menu.getComponent().getClassName());
		assertTrue(this.game.isFinishing());
		// The game left the asset base path at "gfx/"; the menu's art still loads.
		final Main main = Robolectric.buildActivity(Main.class, menu).setup().get();
		assertEquals(720, main.getEngine().getScene().getBackground().getSprite().getWidth(), 0);
	}

	@Test
	public void theAdShowsAndTheContactsAreRead() {
		final RelativeLayout layout = this.game.findViewById(R.id.mobFoxView);
		// The ad view is expected as the layout's last child, so it draws over the children added
		// before it.
		final View ad = layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(ad instanceof MobFoxView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertArrayEquals(new CharSequence[] { "Ana", "Bea", "Carlos" }, this.game.contacts);
	}

	@Test
	public void okAndCancelBothAskForManualNamesKeepingTheChecks() {
		for (final int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			// Calling start() again builds a fresh activity, with a new first dialog, for each
			// button.
			this.start();
			final AlertDialog agenda = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals("Elige jugadores", shadowOf(agenda).getTitle());
			assertArrayEquals(new CharSequence[] { "Ana", "Bea", "Carlos" }, shadowOf(agenda).getItems());
			shadowOf(agenda).clickOnItem(0);
			shadowOf(agenda).clickOnItem(2);
			final AlertDialog question = click(button);
			assertNotSame(agenda, question);
			// Both OK and Cancel lead to the same question, and the checks stay recorded as true,
			// false, true for items 0 to 2.
			assertTrue(shadowOf(question).getMessage().toString().startsWith("¿Introducir nombres manualmente?"));
			assertArrayEquals(new boolean[] { true, false, true }, this.game.selectedContactNames);
		}
	}

	@Test
	public void noPlaysWithTheCheckedContacts() {
		final AlertDialog agenda = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(agenda).clickOnItem(0);
		shadowOf(agenda).clickOnItem(2);
		click(AlertDialog.BUTTON_POSITIVE);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Okalimotxo.State.playing, this.game.GameState);
		assertEquals(2, this.game.players.size());
		assertEquals("[Ana, Carlos]", this.playerNames().toString());
		final int children = this.game.scene.getChildCount();
		// The two name labels are the last children added to the scene, in player order.
		assertSame(this.game.players.get(0).playerName.text, this.game.scene.getChild(children - 2));
		assertSame(this.game.players.get(1).playerName.text, this.game.scene.getChild(children - 1));
		assertFalse(this.game.isFinishing());
	}

	@Test
	public void noWithNobodyCheckedReturnsToTheMenu() {
		click(AlertDialog.BUTTON_POSITIVE);
		click(AlertDialog.BUTTON_NEGATIVE);
		this.assertBackAtTheMenu();
	}

	@Test
	public void typedNamesJoinTheCheckedContacts() {
		// Only the second contact is checked, yet the typed name comes first among the players.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		click(AlertDialog.BUTTON_POSITIVE);
		final AlertDialog manual = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Introducción manual de jugadores", shadowOf(manual).getTitle());
		type("Dani");
		click(AlertDialog.BUTTON_POSITIVE);
		// An empty name adds no player, so only two names result.
		type("");
		click(AlertDialog.BUTTON_POSITIVE);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("[Dani, Bea]", this.playerNames().toString());
		assertEquals(Okalimotxo.State.playing, this.game.GameState);
		assertFalse(this.game.isFinishing());
	}

	@Test
	public void finalizarWithNobodyReturnsToTheMenu() {
		// Cancel on the contact list followed by an empty name leaves no players, and with none
		// the game returns to the menu.
		click(AlertDialog.BUTTON_NEGATIVE);
		click(AlertDialog.BUTTON_POSITIVE);
		type("");
		click(AlertDialog.BUTTON_POSITIVE);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(this.game.players.isEmpty());
		this.assertBackAtTheMenu();
	}
}
