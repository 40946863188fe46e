/*
 * Callback for card entry: cancel, confirm with payment info, or ask whether processing.
 */
package quavotix.ui.android.action;

import quavotix.bo.CreditCardPaymentInfo;

public interface ICreditCardInfoConfirmedListener {
	void creditCardPaymentCanceled();
	void creditCardPaymentConfirmed(final CreditCardPaymentInfo info);
	boolean isPaymentProcessing();
}
