/*
 * Immutable value object for a card charge: the constructor takes all fourteen values at once and
 * nothing changes afterwards. The card screen in the tests hands one to its charge listener, and
 * CommerceUtil.getTestCreditCard builds a prefilled one for debug builds. The address, city,
 * country, state and amount fields are stored, but only the name, zip and card fields are read
 * back through getters.
 */
package quavotix.bo;

/**
 * The buyer's billing details and card, as a card form collects them for a charge.
 */
public class CreditCardPaymentInfo {
	private final String buyerAddress1;
	private final String buyerAddress2;
	private final String buyerCity;
	private final String buyerCountry;
	private final String buyerFirstName;
	private final String buyerLastName;
	private final String buyerState;
	private final String buyerZipCode;
	/**
	 * The amount stays a String here, as in "0" in the test card, and is never parsed.
	 */
	private final String amount;
	private final String cVV2;
	private final String creditCardNumber;
	private final String creditCardType;
	/**
	 * Boxed, so either one can be null. The form test expects the typed "12" to come back as
	 * Integer 12.
	 */
	private final Integer expMonth;
	private final Integer expYear;

	/**
	 * The fourteen arguments are positional and eleven are Strings, so two of them swapped in a
	 * call still compile. CommerceUtil passes them in exactly this order.
	 */
	public CreditCardPaymentInfo(final String buyerAddress1, final String buyerAddress2, final String buyerCity,
			final String buyerCountry, final String buyerFirstName, final String buyerLastName, final String buyerState,
			final String buyerZipCode, final String amount, final String cVV2, final String creditCardNumber,
			final String creditCardType, final Integer expMonth, final Integer expYear) {
		this.buyerAddress1 = buyerAddress1;
		this.buyerAddress2 = buyerAddress2;
		this.buyerCity = buyerCity;
		this.buyerCountry = buyerCountry;
		this.buyerFirstName = buyerFirstName;
		this.buyerLastName = buyerLastName;
		this.buyerState = buyerState;
		this.buyerZipCode = buyerZipCode;
		this.amount = amount;
		this.cVV2 = cVV2;
		this.creditCardNumber = creditCardNumber;
		this.creditCardType = creditCardType;
		this.expMonth = expMonth;
		this.expYear = expYear;
	}

	public String getBuyerFirstName() {
		return buyerFirstName;
	}

	public String getBuyerLastName() {
		return buyerLastName;
	}

	public String getBuyerZipCode() {
		return buyerZipCode;
	}

	public String getCVV2() {
		return cVV2;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getCreditCardType() {
		return creditCardType;
	}

	public Integer getExpMonth() {
		return expMonth;
	}

	public Integer getExpYear() {
		return expYear;
	}
}
