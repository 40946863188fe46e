/*
 * Tests the dialog shown by TermsPrivacyDialogFragment. Each of its three buttons calls its own
 * listener method, and every way of closing the dialog then reports onCancel. showTerms builds a
 * fresh activity and fragment for each case, shows the dialog at once and empties calls, so each
 * check sees only what follows. The neutral button also opens the terms link in a browser.
 */
package quavotix.ui.android.component.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class TermsPrivacyDialogFragmentTest {
	/**
	 * Shared by every iteration of the button loop; showTerms empties it, so each iteration
	 * compares only its own calls.
	 */
	private final List<String> calls = new ArrayList<String>();
	private TestActivity activity;

	private AlertDialog showTerms() {
		activity = Robolectric.setupActivity(TestActivity.class);
		TermsPrivacyDialogFragment terms = new TermsPrivacyDialogFragment();
		terms.setOnAgreeListener(new TermsPrivacyDialogFragment.OnAgreeListener() {
			public void onAgree() { calls.add("agree"); }
			public void onDisagree() { calls.add("disagree"); }
			public void onCancel() { calls.add("cancel"); }
			public void onView() { calls.add("view"); }
		});
		terms.show(activity.getSupportFragmentManager(), "terms");
		// Running the pending transaction now puts the dialog on screen, so getDialog has a dialog
		// to return. The clear then drops anything reported while showing.
		activity.getSupportFragmentManager().executePendingTransactions();
		calls.clear();
		return (AlertDialog) terms.getDialog();
	}

	@Test
	public void buttonsReachTheirCallbacks() {
		// Each pair is a button id and the callback it must reach. Pressing any of them also
		// closes the dialog, so "cancel" is expected right after.
		Object[][] buttons = { { DialogInterface.BUTTON_POSITIVE, "agree" }, { DialogInterface.BUTTON_NEGATIVE, "disagree" },
				{ DialogInterface.BUTTON_NEUTRAL, "view" } };
		for (Object[] button : buttons) {
			showTerms().getButton((Integer) button[0]).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(Arrays.asList(button[1], "cancel"), calls);
		}
		// The activity field holds only the last iteration's activity, the one whose neutral
		// button was pressed, so its next started activity must be the VIEW intent for terms_link.
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.terms_link)), browser.getData());
	}

	@Test
	public void dismissingReportsCancel() {
		showTerms().dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("cancel"), calls);
	}

	@Test
	public void backKeyReportsCancelOnceAndTheDismissalOnce() {
		AlertDialog dialog = showTerms();
		ShadowLooper.idleMainLooper();
		// Both halves of a back press are sent. Two cancel entries are expected: one for the back
		// key and one for the dismissal it causes.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("cancel", "cancel"), calls);
	}
}
