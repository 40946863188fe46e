/*
 * Tests the BaseActivity helpers through TestActivity: the alerts, which replace one another; the
 * tracked progress dialog, which is replaced on a repeat call and dismissed on pause; the session
 * carried in an intent and merged on arrival; the typed view lookups; the text and spinner
 * helpers; toasts; and click forwarding. The session is one shared instance, so tearDown clears
 * it.
 */
package quavotix.ui.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import quavotix.lang.android.session.AndroidSession;
import quavotix.ui.android.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@After
	public void tearDown() {
		AndroidSession.getInstance().clear();
	}

	/**
	 * Puts the card layout on the activity so the typed lookups have real buttons, edit texts and
	 * spinners to find.
	 */
	private static TestActivity formActivity() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		activity.setContentView(R.layout.activity_creditcard_transaction);
		return activity;
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void alertsShowOneAtATimeWithTheCloseButton() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		activity.alert("First");
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("First", message(first));
		// The positive button carries the close label.
		assertEquals(activity.getString(R.string.dialog_close), first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		activity.alertNotSupported();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// Opening a second alert closes the first, so at most one shows at a time.
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());
		assertEquals(activity.getString(R.string.not_in_product), message(second));
	}

	@Test
	public void progressDialogShowsAndIsDismissedOnPause() {
		ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
		TestActivity activity = controller.get();
		assertFalse(activity.isProgressDialogShowing());
		activity.showProgressStatus(android.R.string.dialog_alert_title, "Loading");
		assertTrue(activity.isProgressDialogShowing());
		ProgressDialog first = activity._progressDialog;
		activity.showProgressStatus(android.R.string.dialog_alert_title, "Still loading");
		// A repeat call dismisses the tracked dialog before showing a new one, so only one is ever
		// up.
		assertFalse(first.isShowing());
		assertTrue(activity.isProgressDialogShowing());
		// Pausing the activity dismisses the tracked progress dialog.
		controller.pause();
		assertFalse(activity.isProgressDialogShowing());

		ProgressDialog own = activity.getNewProgressDialog(android.R.string.dialog_alert_title, "Loading", 0);
		own.show();
		assertTrue(shadowOf(own).isCancelable());
		// A dialog made with getNewProgressDialog is not tracked, so it does not count as the
		// activity's progress dialog.
		assertFalse(activity.isProgressDialogShowing());
	}

	@Test
	public void wrapLayoutParamsWrapTheContent() {
		ViewGroup.LayoutParams params = BaseActivity.getWrapLayoutParams();
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
	}

	@Test
	public void sessionRidesTheIntentIntoTheNextActivity() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		AndroidSession.getInstance().putValue("user", "ada");
		activity.pushActivityWithSession(TestActivity.class);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());

		// Passed through a parcel, as between two activities.
		Parcel parcel = Parcel.obtain();
		// Writing the intent to a parcel and reading it back makes the session cross by value, as
		// it would between processes.
		started.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		// Clearing the session here proves that "user" comes back from the intent and not from the
		// shared instance.
		AndroidSession.getInstance().clear();
		AndroidSession.getInstance().putValue("theme", "dark");

		Robolectric.buildActivity(TestActivity.class, received).create();
		assertEquals("ada", AndroidSession.getInstance().getValue("user"));
		assertEquals("dark", AndroidSession.getInstance().getValue("theme"));
	}

	@Test
	public void typedLookupsRejectAViewOfAnotherType() {
		TestActivity activity = formActivity();
		assertNotNull(activity.getButton(R.id.creditcard_screen_continueButton));
		assertNotNull(activity.getEditText(R.id.creditcard_screen_zip));
		assertNotNull(activity.getSpinner(R.id.creditcard_screen_type_spinner));
		// A lookup of the wrong view type throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> activity.getButton(R.id.creditcard_screen_zip));
		assertThrows(IllegalStateException.class, () -> activity.getTextView(R.id.creditcard_screen_type_spinner));
		assertThrows(IllegalStateException.class, () -> activity.getEditText(R.id.creditcard_screen_title));
		assertThrows(IllegalStateException.class, () -> activity.getSpinner(R.id.creditcard_screen_title));
	}

	@Test
	public void textValuesAndSpinnerIndexes() {
		TestActivity activity = formActivity();
		assertTrue(activity.isTextViewEmpty(R.id.creditcard_screen_zip));
		activity.setTextViewValue(R.id.creditcard_screen_zip, "10001");
		assertEquals("10001", activity.getTextViewValue(R.id.creditcard_screen_zip));
		assertFalse(activity.isTextViewEmpty(R.id.creditcard_screen_zip));
		// Index within the string array, with -1 when the entry is absent, the same convention as
		// ArrayUtil.indexOf.
		assertEquals(2, activity.getSpinnerIndexOf(R.array.creditcard_types, "American Express"));
		assertEquals(-1, activity.getSpinnerIndexOf(R.array.creditcard_types, "Diners"));
	}

	@Test
	public void clicksToastsAndPushes() {
		TestActivity activity = formActivity();
		// The activity is the view's listener, and the click is expected to reach onClick(int)
		// with the view's id.
		activity.findViewById(R.id.creditcard_screen_zip).setOnClickListener(activity);
		activity.findViewById(R.id.creditcard_screen_zip).performClick();
		assertEquals(R.id.creditcard_screen_zip, activity.clickedViewID);

		activity.toast(R.string.dialog_close);
		assertEquals(activity.getString(R.string.dialog_close), ShadowToast.getTextOfLatestToast());
		activity.toastQuavoTixNetworkErrorMessage();
		assertEquals(activity.getString(R.string.general_quavotix_network_error), ShadowToast.getTextOfLatestToast());

		activity.pushActivity(TestActivity.class);
		assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
