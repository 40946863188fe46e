/*
 * Drives the card form through TestActivity. showScreen builds and lays out the screen, type
 * writes every field, pressContinue clicks the button, and the charge listener stores whatever
 * reaches it in charged. The tests cover the header text, the card a valid form hands over, the
 * toast and the withheld charge for each failed check, the guard while progress shows, the debug
 * prefill, and the argument checks of the settings and digital-product constructors.
 */
package quavotix.ui.android.activitycontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Locale;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import quavotix.bo.CreditCardPaymentInfo;
import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;

/**
 * Runs with US English resources, so the message texts and the header formatting are fixed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CreditCardTransactionScreenTest {
	/**
	 * Computed once when the class loads, and used as an expiry year that always passes.
	 */
	private static final String NEXT_YEAR = String.valueOf(DateTime.now().getYear() + 1);

	private TestActivity activity;
	/**
	 * Set only by the charge listener. JUnit makes a new instance per test, so it starts as null
	 * each time.
	 */
	private CreditCardPaymentInfo charged;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(TestActivity.class);
	}

	@After
	public void tearDown() {
		// The debug test turns the prefill on; clearing the property here keeps the other tests on
		// a blank form.
		System.clearProperty("quavotix.debug");
	}

	/**
	 * initContent must follow the constructor; it puts the form on the activity, and only then can
	 * the ids below be found.
	 */
	private CreditCardTransactionScreen showScreen() {
		CreditCardTransactionScreen screen = new CreditCardTransactionScreen(activity,
				new CreditCardTransactionScreenSettings("Gold pack", 12.5f, "Pay"),
				new CreditCardTransactionScreen.OnChargeCreditCard() {
					@Override
					public void onChargeCreditCard(CreditCardPaymentInfo info) {
						charged = info;
					}
				});
		screen.initContent();
		return screen;
	}

	/**
	 * Writes all eight fields, including the receipt email, so each call fully replaces the
	 * previous case's input.
	 */
	private void type(String number, String first, String last, String month, String year, String cvv, String zip, String email) {
		activity.setTextViewValue(R.id.creditcard_screen_cardnumber, number);
		activity.setTextViewValue(R.id.creditcard_screen_fname, first);
		activity.setTextViewValue(R.id.creditcard_screen_lname, last);
		activity.setTextViewValue(R.id.creditcard_screen_exp_month, month);
		activity.setTextViewValue(R.id.creditcard_screen_exp_year, year);
		activity.setTextViewValue(R.id.creditcard_screen_cvv, cvv);
		activity.setTextViewValue(R.id.creditcard_screen_zip, zip);
		activity.setTextViewValue(R.id.receiptEmail, email);
	}

	private void pressContinue() {
		activity.findViewById(R.id.creditcard_screen_continueButton).performClick();
	}

	@Test
	public void validCardIsHandedToTheChargeListener() {
		showScreen();
		assertEquals("Gold pack", activity.getTextViewValue(R.id.creditcard_screen_title));
		// 12.5 is shown with two decimals, a dollar sign and the currency code.
		assertEquals("$12.50 USD", activity.getTextViewValue(R.id.creditcard_screen_total_value));
		assertEquals("Pay", activity.getTextViewValue(R.id.creditcard_screen_continueButton));

		// Index 3 is the type expected back as "discover".
		activity.getSpinner(R.id.creditcard_screen_type_spinner).setSelection(3);
		type("6011 1111 1111 1117", "Ada", "Lovelace", "12", NEXT_YEAR, "123", "10001", "ada@example.com");
		pressContinue();

		assertNotNull(charged);
		assertEquals("discover", charged.getCreditCardType());
		// The number is handed over as typed, spaces included.
		assertEquals("6011 1111 1111 1117", charged.getCreditCardNumber());
		assertEquals("Ada", charged.getBuyerFirstName());
		assertEquals("Lovelace", charged.getBuyerLastName());
		// The month and year text come back parsed as Integers.
		assertEquals(Integer.valueOf(12), charged.getExpMonth());
		assertEquals(Integer.valueOf(DateTime.now().getYear() + 1), charged.getExpYear());
		assertEquals("123", charged.getCVV2());
		assertEquals("10001", charged.getBuyerZipCode());
	}

	@Test
	public void totalIsInDollarsUnderAnyLocale() {
		// A German default locale would write 12,50, so this checks that the total keeps the
		// dollar format anyway.
		Locale.setDefault(Locale.GERMANY);
		showScreen();
		assertEquals("$12.50 USD", activity.getTextViewValue(R.id.creditcard_screen_total_value));
	}

	@Test
	public void eachFailedCheckToastsItsMessageAndChargesNothing() {
		showScreen();
		String lastYear = String.valueOf(DateTime.now().getYear() - 1);
		// Each row is eight inputs plus the message expected for them, and each row changes one
		// field of an otherwise valid card. "4111 1111 111" has eleven digits; "13" is past
		// December; lastYear has expired; "12 " is two digits and a space; "1000" has four digits.
		// The other rows leave the email empty, so an empty email passes.
		Object[][] cases = {
				{ new String[] { "4111 1111 111", "Ada", "Lovelace", "1", NEXT_YEAR, "123", "10001", "" }, R.string.credit_card_enter_cardnumber },
				{ new String[] { "4111111111111111", "", "Lovelace", "1", NEXT_YEAR, "123", "10001", "" }, R.string.credit_card_enter_firstname },
				{ new String[] { "4111111111111111", "Ada", "", "1", NEXT_YEAR, "123", "10001", "" }, R.string.credit_card_enter_lastname },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "", NEXT_YEAR, "123", "10001", "" }, R.string.credit_card_enter_expmonth },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "13", NEXT_YEAR, "123", "10001", "" }, R.string.credit_card_enter_expmonth },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "1", lastYear, "123", "10001", "" }, R.string.credit_card_enter_expyear },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "1", NEXT_YEAR, "12 ", "10001", "" }, R.string.credit_card_enter_cvv },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "1", NEXT_YEAR, "123", "1000", "" }, R.string.credit_card_enter_zip },
				{ new String[] { "4111111111111111", "Ada", "Lovelace", "1", NEXT_YEAR, "123", "10001", "not-an-email" }, R.string.credit_card_invalid_email },
		};
		for (Object[] c : cases) {
			String[] v = (String[]) c[0];
			type(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
			pressContinue();
			// A failed check reports through a toast with that check's message.
			assertEquals(activity.getString((Integer) c[1]), ShadowToast.getTextOfLatestToast());
			// Still null after every row, so no failed check reaches the listener.
			assertNull(charged);
		}
	}

	@Test
	public void tapWhileProgressShowsIsIgnored() {
		showScreen();
		type("4111111111111111", "Ada", "Lovelace", "1", NEXT_YEAR, "123", "10001", "");
		// The form is valid, so the only reason charged stays null is the progress dialog showing.
		activity.showProgress();
		pressContinue();
		assertNull(charged);
	}

	@Test
	public void debugBuildPrefillsATestCardThatPasses() {
		System.setProperty("quavotix.debug", "true");
		showScreen();
		// Debug mode selects position 1 in the type spinner, the mastercard entry, and fills the
		// fields from CommerceUtil's test card.
		assertEquals(1, activity.getSpinner(R.id.creditcard_screen_type_spinner).getSelectedItemPosition());
		pressContinue();
		assertEquals("mastercard", charged.getCreditCardType());
		assertEquals("5555555555554444", charged.getCreditCardNumber());
	}

	@Test
	public void settingsAndDigitalProductRejectBadArguments() {
		// A null title or button label is rejected, and so is a price below zero.
		assertThrows(IllegalArgumentException.class, () -> new CreditCardTransactionScreenSettings(null, 1f, "Pay"));
		assertThrows(IllegalArgumentException.class, () -> new CreditCardTransactionScreenSettings("Pack", 1f, null));
		assertThrows(IllegalArgumentException.class, () -> new CreditCardTransactionScreenSettings("Pack", -0.01f, "Pay"));
		// A price of exactly 0 is accepted.
		CreditCardTransactionScreenSettings settings = new CreditCardTransactionScreenSettings("Pack", 0f, "Pay");
		DigitalProductCreditCardTransactionScreen.OnBuyingDigitalProductListener listener = (info, code, email) -> { };
		// These two calls expect the digital-product constructor to throw, once with a null
		// listener and once with an empty product code.
		assertThrows(IllegalArgumentException.class, () -> new DigitalProductCreditCardTransactionScreen(activity, settings, "P1", "", null));
		assertThrows(IllegalArgumentException.class, () -> new DigitalProductCreditCardTransactionScreen(activity, settings, "", "", listener));
	}
}
