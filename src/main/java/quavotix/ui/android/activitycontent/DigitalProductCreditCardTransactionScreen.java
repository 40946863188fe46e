/*
 * Credit card screen for buying a digital product. It replaces the parent's charge callback with
 * one that reads the receipt email field and passes the card info, product code and email to an
 * OnBuyingDigitalProductListener. initContent also fills the email field, trimmed, when an email
 * was given.
 */
package quavotix.ui.android.activitycontent;

import android.text.TextUtils;

import quavotix.bo.CreditCardPaymentInfo;
import quavotix.ui.android.R;
import quavotix.ui.android.base.BaseActivity;
import quavotix.util.StringUtil;

public class DigitalProductCreditCardTransactionScreen extends CreditCardTransactionScreen {
	public interface OnBuyingDigitalProductListener {
		void onBuyingDigitalProduct(final CreditCardPaymentInfo info, final String productCode, final String email);
	}

	private final String productCode;
	private OnBuyingDigitalProductListener onBuyingListener;
    private String receiptEmail;
	public DigitalProductCreditCardTransactionScreen(final BaseActivity activity,
			final CreditCardTransactionScreenSettings settings,
			final String digitalProductCode,
            final String email,
			final OnBuyingDigitalProductListener onBuyingDigitalProductListener) {

		// Passing null makes the parent install a no-op handler, which is replaced below once the
		// listener and product code are checked.
		super(activity, settings, null);

		if (onBuyingDigitalProductListener == null || StringUtil.isEmptyOrNull(digitalProductCode))
			throw new IllegalArgumentException();

		this.productCode = digitalProductCode;
        this.receiptEmail = email;
		this.onBuyingListener = onBuyingDigitalProductListener;

		setOnChargeCreditCard(new OnChargeCreditCard() {

			@Override
			public void onChargeCreditCard(final CreditCardPaymentInfo info) {
                // The field is read at charge time, so edits made after pre-filling take effect;
                // receiptEmail is overwritten with that value.
                receiptEmail = _activity.getTextViewValue(R.id.receiptEmail);
                onBuyingListener.onBuyingDigitalProduct(info, productCode, receiptEmail);
			}
		});
	}

	@Override
	public void initContent() {
		super.initContent();
        if(!TextUtils.isEmpty(this.receiptEmail))
        {
            this.setTextViewValue(R.id.receiptEmail, this.receiptEmail.trim());
        }
	}

	public OnBuyingDigitalProductListener getOnBuyingDigitalProductListener() {
		return onBuyingListener;
	}

	public void setOnBuyingDigitalProductListener(final OnBuyingDigitalProductListener onBuyingDigitalProductListener) {
		// Unlike the parent's charge setter, a null listener throws rather than becoming a no-op.
		if (onBuyingDigitalProductListener == null) throw new IllegalArgumentException();

		this.onBuyingListener = onBuyingDigitalProductListener;
	}
	
}
