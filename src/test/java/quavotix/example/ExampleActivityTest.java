/*
 * Runs the example end to end under Robolectric. It fills the form through BaseActivity's view
 * helpers, clicks continue, then reads the text of the newest AlertDialog that the listener's
 * alert produced. The asserted string shows three things: the product code passes through, the
 * padded email arrives trimmed, and the spinner choice becomes the card-type code.
 */
package quavotix.example;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import quavotix.ui.android.R;

/**
 * Runs the example: builds the activity, types a card, presses the continue button and prints the
 * purchase that came back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

	@Test
	public void buysTheProduct() {
		ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);

		// Index 2 of the card-type list is "American Express", as the spinner-index test shows, so
		// the type reported is "amex".
		activity.getSpinner(R.id.creditcard_screen_type_spinner).setSelection(2);
		activity.setTextViewValue(R.id.creditcard_screen_cardnumber, "378282246310005 0");
		activity.setTextViewValue(R.id.creditcard_screen_fname, "Ada");
		activity.setTextViewValue(R.id.creditcard_screen_lname, "Lovelace");
		activity.setTextViewValue(R.id.creditcard_screen_exp_month, "7");
		// An expiry two years ahead keeps the expiry check passing whatever the current date.
		activity.setTextViewValue(R.id.creditcard_screen_exp_year, String.valueOf(DateTime.now().getYear() + 2));
		// A four-digit CVV is entered with the amex choice and the test expects the purchase to go
		// through.
		activity.setTextViewValue(R.id.creditcard_screen_cvv, "1234");
		activity.setTextViewValue(R.id.creditcard_screen_zip, "10001");
		activity.findViewById(R.id.creditcard_screen_continueButton).performClick();
		// Runs anything queued on the main thread, so the alert exists before the latest dialog is
		// read.
		ShadowLooper.idleMainLooper();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		String purchase = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
		System.out.println(purchase);
		assertEquals("Bought " + ExampleActivity.PRODUCT_CODE + " for buyer@example.com with amex", purchase);
	}
}
