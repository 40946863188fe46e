/*
 * Collects credit card details from a form, checks them in order, and hands a
 * CreditCardPaymentInfo to an OnChargeCreditCard callback. initContent inflates the layout and
 * shows the order title, a US-dollar total and the button text from the settings. It also wires
 * the continue button to handleCreditCardCharged, and in debug mode fills in a test card.
 * getCreditCardInfo reads the fields and the type spinner. handleCreditCardCharged validates them,
 * showing a toast and stopping at the first failing check.
 */
package quavotix.ui.android.activitycontent;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Spinner;

import java.text.NumberFormat;
import java.util.Locale;

import quavotix.bo.CreditCardPaymentInfo;
import quavotix.ui.android.R;
import quavotix.ui.android.base.BaseActivity;
import quavotix.util.StringUtil;
import quavotix.webinterface.util.CommerceUtil;

import org.joda.time.DateTime;

public class CreditCardTransactionScreen extends BaseScreen {
	/**
	 * Receives the payment info only after every field check in handleCreditCardCharged has
	 * passed.
	 */
	public interface OnChargeCreditCard {
		void onChargeCreditCard(final CreditCardPaymentInfo info);
	}

	protected final CreditCardTransactionScreenSettings _settings;
	/**
	 * Never null after construction, because setOnChargeCreditCard swaps a null argument for a
	 * no-op handler.
	 */
	private OnChargeCreditCard onChargeCreditCard;

	public CreditCardTransactionScreen(final BaseActivity activity, final CreditCardTransactionScreenSettings settings, final OnChargeCreditCard onChargeCreditCard) {
		super(activity);
		if (settings == null) throw new IllegalArgumentException();

		_settings = settings;

		setOnChargeCreditCard(onChargeCreditCard);
	}

	public void setOnChargeCreditCard(final OnChargeCreditCard onChargeCreditCard) {
		if (onChargeCreditCard != null)
			this.onChargeCreditCard = onChargeCreditCard;
		else {
			// No-op handler so a charge request never hits a null listener
			this.onChargeCreditCard = new OnChargeCreditCard() {

				@Override
				public void onChargeCreditCard(CreditCardPaymentInfo info) {

				}
			};
		}
	}

	public OnChargeCreditCard getOnChargeCreditCard() {
		return onChargeCreditCard;
	}

	@Override
	public void initContent() {
		setContentView(R.layout.activity_creditcard_transaction);

		findViewById(R.id.creditcard_screen_continueButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleCreditCardCharged();
			}
		});

		setTextViewValue(R.id.creditcard_screen_title, _settings.getOrderTitle());
		setTextViewValue(R.id.creditcard_screen_total_value, getTotal());
		setTextViewValue(R.id.creditcard_screen_continueButton, _settings.getChargeText());

		// _debug comes from ClientUtil at construction unless setDebug changed it. Spinner
		// position 1 maps to "mastercard" in getCreditCardType.
		if (_debug) {
			final CreditCardPaymentInfo debugInfo = CommerceUtil.getTestCreditCard();

			setTextViewValue(R.id.creditcard_screen_fname, debugInfo.getBuyerFirstName());
			setTextViewValue(R.id.creditcard_screen_lname, debugInfo.getBuyerLastName());
			setTextViewValue(R.id.creditcard_screen_zip, debugInfo.getBuyerZipCode());
			setTextViewValue(R.id.creditcard_screen_cvv, debugInfo.getCVV2());
			setTextViewValue(R.id.creditcard_screen_cardnumber, debugInfo.getCreditCardNumber());
			setTextViewValue(R.id.creditcard_screen_exp_month, String.valueOf(debugInfo.getExpMonth()));
			setTextViewValue(R.id.creditcard_screen_exp_year, String.valueOf(debugInfo.getExpYear()));

			getSpinner(R.id.creditcard_screen_type_spinner).setSelection(1);
		}
	}

	/**
	 * Maps the spinner position to a type string: 1 is mastercard, 2 amex and 3 discover. Anything
	 * else, including 0 or no selection (-1), gives visa, so the result is never empty.
	 */
	public String getCreditCardType() {
		final Spinner tempSpinner = _activity.getSpinner(R.id.creditcard_screen_type_spinner);

		if (tempSpinner.getSelectedItemPosition() == 1) {
			return "mastercard";
		} else if (tempSpinner.getSelectedItemPosition() == 2) {
			return "amex";
		} else if (tempSpinner.getSelectedItemPosition() == 3) {
			return "discover";
		} else {
			return "visa";
		}
	}

	public CreditCardPaymentInfo getCreditCardInfo() {
		// The billing street, city and state are blank and the country is fixed to "USA"; only the
		// names and zip come from the form.
		final String bAddress1 = "";
		final String bAddress2 = "";
		final String bCity = "";
		final String bState = "";
		final String bCountry = "USA";
		final String bFirstName = _activity.getTextViewValue(R.id.creditcard_screen_fname);
		final String bLastName = _activity.getTextViewValue(R.id.creditcard_screen_lname);
		final String bZipCode = _activity.getTextViewValue(R.id.creditcard_screen_zip);
		// String.valueOf on the float total gives its plain form, e.g. 12.5f becomes "12.5", not a
		// two-decimal amount.
		final String amount = String.valueOf(_settings.getOrderTotalUSD());
		final String cVV2 = getTextViewValue(R.id.creditcard_screen_cvv);
		final String ccNumber = _activity.getTextViewValue(R.id.creditcard_screen_cardnumber);
		final String ccType = getCreditCardType();
		String expMonthString = _activity.getTextViewValue(R.id.creditcard_screen_exp_month);

		// A blank month or year becomes "0", which handleCreditCardCharged then rejects as out of
		// range. Text that isn't a whole number makes parseInt throw NumberFormatException.
		if (StringUtil.isEmptyOrNull(expMonthString)) expMonthString = "0";

		final Integer expMonth = Integer.parseInt(expMonthString);
		String expYearString = _activity.getTextViewValue(R.id.creditcard_screen_exp_year);
		if (StringUtil.isEmptyOrNull(expYearString)) expYearString = "0";

		final Integer expYear = Integer.parseInt(expYearString);

		return new CreditCardPaymentInfo(bAddress1, bAddress2, bCity, bCountry, bFirstName, bLastName, bState, bZipCode,
				amount, cVV2, ccNumber, ccType, expMonth, expYear);
	}

	protected void handleCreditCardCharged() {
		// Taps are ignored while the activity's progress dialog is showing, so a second charge
		// can't start from the same screen meanwhile.
		if (_activity.isProgressDialogShowing()) return;

		final CreditCardPaymentInfo info = getCreditCardInfo();

		if (StringUtil.isEmptyOrNull(info.getCreditCardType())) {
			toast(R.string.credit_card_select_type);

			return;
		}

		// Only the trimmed length is checked, not the characters: 15 characters are rejected, 16
		// or more pass.
		if (StringUtil.isEmptyOrNull(info.getCreditCardNumber()) || info.getCreditCardNumber().trim().length() < 16) {
			toast(R.string.credit_card_enter_cardnumber);

			return;
		}

		if (StringUtil.isEmptyOrNull(info.getBuyerFirstName())) {
			toast(R.string.credit_card_enter_firstname);

			return;
		}

		if (StringUtil.isEmptyOrNull(info.getBuyerLastName())) {
			toast(R.string.credit_card_enter_lastname);

			return;
		}

		// Valid months are 1 to 12; the "0" substituted for a blank field fails here.
		if (info.getExpMonth() < 1 || info.getExpMonth() > 12) {
			toast(R.string.credit_card_enter_expmonth);

			return;
		}

		// Only the year is compared with the current one. A card whose year equals this year
		// passes whatever its month, e.g. month 1 in December.
		if (info.getExpYear() < DateTime.now().getYear()) {
			toast(R.string.credit_card_enter_expyear);

			return;
		}

		// Needs at least 3 trimmed characters, and the zip below at least 5.
		if (StringUtil.isEmptyOrNull(info.getCVV2()) || info.getCVV2().trim().length() < 3) {
			toast(R.string.credit_card_enter_cvv);

			return;
		}

		if (StringUtil.isEmptyOrNull(info.getBuyerZipCode()) || info.getBuyerZipCode().trim().length() < 5) {
			toast(R.string.credit_card_enter_zip);

			return;
		}
        else 
        {
            // The receipt email is optional. Empty passes; otherwise it must match Android's
            // EMAIL_ADDRESS pattern. It is checked here but not put into the payment info.
            String email = this.getTextViewValue(R.id.receiptEmail);
            
            if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches())
        	{
        		toast(R.string.credit_card_invalid_email);
        		return;
        	}
        }

		// Reached only when every check above has passed.
		onChargeCreditCard.onChargeCreditCard(info);
	}

	private String getTotal() {
		NumberFormat usFormatter = NumberFormat.getCurrencyInstance(Locale.US);

		// Formatted as US dollars whatever the device's locale, then tagged "USD". For example,
		// 12.5f shows as "$12.50 USD".
		return usFormatter.format(_settings.getOrderTotalUSD()) + " USD";
	}

}
