/*
 * Robolectric tests that drive the game activity GraspTest through its own views. open() builds a
 * fresh activity before each test. Each test then writes pile counts and gold totals straight into
 * the labels, so the outcome is forced. Next it taps a pile picture and fills the count dialog
 * through take(), or it presses dialog buttons through press(). press() drains the main looper
 * after every click, so the computer's move and the next dialog exist before anything is asserted.
 * Toasts and the latest AlertDialog are read through Robolectric shadows.
 */
package com.pelvario.game.wingold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 游戏画面 (game screen): taking, the turn order, winning, losing and leaving. Piles are set to
 * positions whose outcome is forced, so no test depends on the random deal or on OperaLogic's
 * mistakes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The activity under test. open() replaces it for every test, and the loss-message test
	 * rebuilds it once per round.
	 */
	private GraspTest game;

	@Before
	public void open() {
		game = Robolectric.setupActivity(GraspTest.class);
	}

	@Test
	public void opensWithDealtPilesAndZeroTotals() {
		// At level 1 every dealt pile holds 1 to 10 tokens.
		for (int id : new int[] { R.id.Text1, R.id.Text2, R.id.Text3 }) {
			int pile = Integer.parseInt(text(id));
			assertTrue(pile >= 1 && pile <= 10);
		}
		assertEquals("1", text(R.id.level));
		assertEquals("0", text(R.id.play_text));
		assertEquals("0", text(R.id.compu_text));
		// The order label stays 0 until a first take or a choice of who starts sets it to 1.
		assertEquals("0", text(R.id.order));
		for (int id : new int[] { R.id.mImage01, R.id.mImage02, R.id.mImage03 }) {
			assertTrue(game.findViewById(id).isClickable());
		}
	}

	@Test
	public void playerTakesThenComputerAnswers() {
		piles("12", "0", "0");
		take(R.id.mImage01, "10");
		// 12 - 10 by the player leaves a lone pile of 2, which the computer takes whole
		assertEquals("0", text(R.id.Text1));
		// Each token is worth 10 gold, so the player's 10 tokens give 100 and the computer's 2
		// give 20.
		assertEquals("100", text(R.id.play_text));
		assertEquals("20", text(R.id.compu_text));
		assertEquals("1", text(R.id.order));
		assertToast(R.string.computer_start_name);
	}

	@Test
	public void emptyOrTooLargeEntryIsRefused() {
		piles("3", "4", "5");
		// The entries are empty, zero and more than the 3 tokens in pile one; each must be refused
		// and must leave every label as it was.
		for (String entry : new String[] { "", "00", "4" }) {
			// Clearing the toasts stops a toast from an earlier entry from passing the check.
			ShadowToast.reset();
			take(R.id.mImage01, entry);
			assertToast(R.string.violate_rule_name);
			assertEquals("3", text(R.id.Text1));
			assertEquals("0", text(R.id.play_text));
			assertEquals("0", text(R.id.compu_text));
			assertEquals("0", text(R.id.order));
		}
	}

	@Test
	public void meFirstSetsOrderThenOrderIsRefused() {
		game.findViewById(R.id.operOrder).performClick();
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.message_name), message(choose));
		// The positive button chooses that the player moves first.
		press(choose, AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", text(R.id.order));

		game.findViewById(R.id.operOrder).performClick();
		assertToast(R.string.fail_order_name);
		// The same dialog object proves that the second click built no new chooser.
		assertSame(choose, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void computerFirstTakesAndScoresItsMove() {
		// With only pile three holding 4, the computer takes it whole, which gives 4 × 10 = 40.
		piles("0", "0", "4");
		game.findViewById(R.id.operOrder).performClick();
		// The negative button lets the computer start.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", text(R.id.Text3));
		assertEquals("40", text(R.id.compu_text));
		assertEquals("1", text(R.id.order));
		assertToast(R.string.computer_start_name);
		// the computer emptied the last pile: the player has lost
		assertEquals(game.getString(R.string.through_fail_name1),
				message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void winThenNextLevelCarriesGoldAndDealsAgain() {
		piles("0", "0", "3");
		set(R.id.compu_text, "70");
		take(R.id.mImage03, "3");
		AlertDialog win = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.through_challenge_name), message(win));
		// no computer move after the last pile is taken
		assertEquals("70", text(R.id.compu_text));

		// The player's 100 matches the 30 for the 3 tokens just taken plus the computer's 70,
		// while the computer restarts at 0.
		press(win, AlertDialog.BUTTON_POSITIVE);
		assertEquals("100", text(R.id.play_text));
		assertEquals("0", text(R.id.compu_text));
		assertEquals("0", text(R.id.order));
		assertEquals("2", text(R.id.level));
		// level 2 deals piles of 11..49, all different
		int[] piles = { Integer.parseInt(text(R.id.Text1)), Integer.parseInt(text(R.id.Text2)),
				Integer.parseInt(text(R.id.Text3)) };
		for (int pile : piles) {
			assertTrue(pile > 10 && pile < 50);
		}
		assertNotEquals(piles[0], piles[1]);
		assertNotEquals(piles[0], piles[2]);
		assertNotEquals(piles[1], piles[2]);
	}

	@Test
	public void exitFinishesGame() {
		// Taking the single remaining token wins at once, and the win dialog's negative button
		// leaves the game.
		piles("1", "0", "0");
		take(R.id.mImage01, "1");
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void lossMessageFollowsPlayerTotalAndStartAgainOpensWelcome() {
		// totals before the player's move of 1 token (+10): 4990, 5000, 8000
		String[] totals = { "4980", "4990", "7990" };
		int[] messages = { R.string.through_fail_name1, R.string.through_fail_name2,
				R.string.through_fail_name3 };
		for (int i = 0; i < totals.length; i++) {
			// Each round needs a fresh game whose totals can be set before the one move.
			game = Robolectric.setupActivity(GraspTest.class);
			// Taking 1 of 2 leaves one token for the computer, so every round ends in a loss.
			piles("2", "0", "0");
			set(R.id.play_text, totals[i]);
			take(R.id.mImage01, "1");
			assertEquals(game.getString(messages[i]), message(ShadowAlertDialog.getLatestAlertDialog()));
		}
		// On the last loss dialog, the positive button starts again from the welcome screen.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		StartWelcomeTest.assertStarted(game, StartWelcome.class);
	}

	@Test
	public void returnOpensWelcome() {
		game.findViewById(R.id.main_return).performClick();
		StartWelcomeTest.assertStarted(game, StartWelcome.class);
	}

	/** 抓取 (take): taps a pile picture, types the count key by key and presses OK. */
	private void take(int picture, String count) {
		game.findViewById(picture).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The count field is the first child of the dialog's id_recordlayout layout.
		LinearLayout layout = dialog.findViewById(R.id.id_recordlayout);
		EditText edit = (EditText) layout.getChildAt(0);
		for (char digit : count.toCharArray()) {
			// KEYCODE_0 to KEYCODE_9 are consecutive, so '4' gives KEYCODE_0 + 4; an empty count
			// sends no keys and leaves the field empty.
			int key = KeyEvent.KEYCODE_0 + digit - '0';
			edit.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		// This confirms that the field accepted every key before OK is pressed.
		assertEquals(count, edit.getText().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs whatever the click queued on the main thread, such as the computer's reply
		// or the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		// The message is read through the shadow because AlertDialog has no getter for it.
		return shadowOf(dialog).getMessage().toString();
	}

	private void assertToast(int id) {
		// Only the most recent toast is compared, so an earlier toast cannot satisfy the check.
		assertEquals(game.getString(id), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * These tests rely on the game reading its piles back from these labels.
	 */
	private void piles(String one, String two, String three) {
		set(R.id.Text1, one);
		set(R.id.Text2, two);
		set(R.id.Text3, three);
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private void set(int id, String value) {
		((TextView) game.findViewById(id)).setText(value);
	}
}
