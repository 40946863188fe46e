/*
 * Holds the order title, the charge button text and the order total in US dollars, all fixed at
 * construction.
 */
package quavotix.ui.android.activitycontent;

public class CreditCardTransactionScreenSettings {
	private final String orderTitle;
	private final String chargeText;
	private final float orderTotalUSD;

	public CreditCardTransactionScreenSettings(final String orderTitle, final float orderTotalUSD, final String chargeText) {
		// A zero total is allowed; a negative total or a null title or text throws
		// IllegalArgumentException.
		if (orderTitle == null || chargeText == null || orderTotalUSD < 0.0f) throw new IllegalArgumentException();

		this.orderTitle = orderTitle;
		this.orderTotalUSD = orderTotalUSD;
		this.chargeText = chargeText;
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public float getOrderTotalUSD() {
		return orderTotalUSD;
	}

	public String getChargeText() {
		return chargeText;
	}

}
