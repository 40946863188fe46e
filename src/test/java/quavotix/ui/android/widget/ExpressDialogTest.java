/*
 * Tests ExpressDialog, which shows a message with a positive button and an optional negative one,
 * and runs the listener given to show for the pressed button. pressed collects listener names
 * across all shows, so its order proves which listener ran each time. press clicks a button on the
 * most recent alert and drains the main looper so the click's posted work finishes.
 */
package quavotix.ui.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpressDialogTest {
	private final List<String> pressed = new ArrayList<String>();

	/**
	 * Returns a listener that appends name to pressed, so one list records every press in the
	 * test.
	 */
	private DialogInterface.OnClickListener record(final String name) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				pressed.add(name);
			}
		};
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showsMessageWithItsButtonsAndRunsTheirListeners() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		// Message, then positive label, then negative label, as the assertions show.
		ExpressDialog dialog = new ExpressDialog(activity, "Save changes?", "Yes", "No");
		dialog.show(record("yes"), record("no"));
		assertTrue(dialog.isShowing());
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Save changes?", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
		assertEquals("No", shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		// The same ExpressDialog is shown again after closing. Its positive press adds "yes" after
		// the earlier "no".
		dialog.show(record("yes"), record("no"));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("no", "yes"), pressed);

		// With only one label the negative button still exists but is GONE, so OK is the only
		// button that can be pressed.
		ExpressDialog single = new ExpressDialog(activity, "Saved", "OK");
		single.show(record("ok"));
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("no", "yes", "ok"), pressed);
	}

	@Test
	public void dismissClosesOnlyAShowingDialog() {
		// Null message and labels are accepted. dismiss before any show must not fail, and show
		// with no listeners opens the dialog.
		ExpressDialog dialog = new ExpressDialog(Robolectric.setupActivity(TestActivity.class), null, null);
		dialog.dismiss();
		dialog.show();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		assertFalse(dialog.isShowing());
		// The underlying AlertDialog is closed as well, not just the state reported by isShowing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
