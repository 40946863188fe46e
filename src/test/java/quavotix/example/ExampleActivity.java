/*
 * Shows how an app uses the purchase screen. onCreate builds the settings, creates a
 * DigitalProductCreditCardTransactionScreen for PRODUCT_CODE with a receipt email and a listener,
 * and calls initContent to lay the form out. A purchase that passes the form's checks comes back
 * through the listener, which shows it in an alert.
 */
package quavotix.example;

import android.os.Bundle;

import quavotix.bo.CreditCardPaymentInfo;
import quavotix.ui.android.activitycontent.CreditCardTransactionScreenSettings;
import quavotix.ui.android.activitycontent.DigitalProductCreditCardTransactionScreen;
import quavotix.ui.android.base.BaseActivity;

/**
 * An app's purchase activity: it shows the card form for one product and alerts what was bought.
 */
public class ExampleActivity extends BaseActivity {
	public static final String PRODUCT_CODE = "EXAMPLE-PACK-1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments in order: the title, the price of 12.5, and the button label.
		CreditCardTransactionScreenSettings settings = new CreditCardTransactionScreenSettings("Example pack", 12.5f, "Buy now");
		// The email has surrounding spaces; the example test expects them trimmed by the time the
		// listener gets it.
		new DigitalProductCreditCardTransactionScreen(this, settings, PRODUCT_CODE, " buyer@example.com ",
				new DigitalProductCreditCardTransactionScreen.OnBuyingDigitalProductListener() {

					@Override
					public void onBuyingDigitalProduct(CreditCardPaymentInfo info, String productCode, String email) {
						alert("Bought " + productCode + " for " + email + " with " + info.getCreditCardType());
					}
				}).initContent();
	}

	/**
	 * Left empty because the transaction screen wires the form's own button.
	 */
	@Override
	protected void attachEvents() {
	}

	@Override
	public void onClick(int viewID) {
	}
}
