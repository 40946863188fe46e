/*
 * Stateless helpers behind a private constructor. The test card is rebuilt on each call, so its
 * expiry year follows the current clock.
 */
package quavotix.webinterface.util;

import org.joda.time.DateTime;

import quavotix.bo.CreditCardPaymentInfo;

/**
 * Commerce helpers of the client.
 */
public final class CommerceUtil {
	private CommerceUtil() {

	}

	/**
	 * The card a debug build prefills: the MasterCard test number, expiring in December of next
	 * year, so that every check of the card form passes.
	 */
	public static CreditCardPaymentInfo getTestCreditCard() {
		// In constructor order: country "USA", name "Test Buyer", zip "12345", amount "0", CVV
		// "123", then the number, type, month 12 and next year.
		return new CreditCardPaymentInfo("", "", "", "USA", "Test", "Buyer", "", "12345", "0", "123",
				"5555555555554444", "mastercard", 12, DateTime.now().getYear() + 1);
	}
}
