/*
 * Shows a user's points balance, username and transaction history, using view and layout IDs
 * supplied by a NovaPointsBalanceRes. Callers set the history model before calling initContent;
 * without it, only the layout is inflated. initContent looks up the views, fills them, and adds
 * one NovaPointsTransactionView per transaction to a cleared container. It then wires the two help
 * views to open a NovaPointsDialogFragment built by getNovaPointsDialog. setUsername can change
 * the shown name later from any thread.
 */
package quavotix.ui.android.activitycontent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavotix.ui.android.R;
import quavotix.ui.android.base.BaseActivity;
import quavotix.ui.android.component.NovaPointsTransactionView;
import quavotix.ui.android.model.NovaPointsBalanceRes;
import quavotix.ui.android.widget.NovaPointsDialogFragment;
import quavotix.webinterface.client.novapoints.model.NovaPointsActionHistory;
import quavotix.webinterface.client.novapoints.model.UserNovaPointsHistoryModel;

public class NovaPointsBalanceScreen extends BaseScreen {
	/**
	 * Not null-checked; initContent dereferences it first.
	 */
	private final NovaPointsBalanceRes balanceRes;
    private String username;
    
	public NovaPointsBalanceScreen(final BaseActivity activity,
			final NovaPointsBalanceRes res,
            final String username) {

		super(activity);

		balanceRes = res;
        this.username = username;
	}

	/**
	 * Set only by initContent, and only when a history model was present; until then they stay
	 * null.
	 */
	private TextView balanceTextView;
    private TextView usernameTextView;
	private View novapointsHelp;
	private View transactionHelp;
	private UserNovaPointsHistoryModel novaPointsHistoryModel;

	/**
	 * @return the novaPointsHistoryModel
	 */
	public UserNovaPointsHistoryModel getNovaPointsHistoryModel() {
		return novaPointsHistoryModel;
	}

	/**
	 * @param novaPointsHistoryModel the novaPointsHistoryModel to set
	 */
	public void setNovaPointsHistoryModel(final UserNovaPointsHistoryModel novaPointsHistoryModel) {
		this.novaPointsHistoryModel = novaPointsHistoryModel;
	}



	@Override
	public void initContent() {
		_activity.setContentView(balanceRes.getContentViewID());

		// With no model, this returns before any view is looked up. The fields stay null and no
		// listeners are attached, so setUsername then only stores the name.
		if (novaPointsHistoryModel == null) return;

		balanceTextView = (TextView)_activity.findViewById(balanceRes.getTextViewID());
        usernameTextView = (TextView)_activity.findViewById(balanceRes.getUsernameViewID());

		novapointsHelp = _activity.findViewById(balanceRes.getNovapointsHelpViewID());
		transactionHelp = _activity.findViewById(balanceRes.getTransactionHistoryHelpViewID());

		// A missing view means the resource IDs don't match the inflated layout; this is reported
		// here as an IllegalArgumentException.
		if (balanceTextView == null
				|| usernameTextView == null
				|| novapointsHelp == null
				|| transactionHelp == null) {
			throw new IllegalArgumentException("Resource views are not in sync");
		}

        usernameTextView.setText(username);
		balanceTextView.setText(String.valueOf(novaPointsHistoryModel.getUserBalance()));

		LinearLayout container = (LinearLayout)findViewById(balanceRes.getTransactionCotainerID());
		// Clearing first means a repeated initContent doesn't add the rows a second time.
		container.removeAllViews();

		for (NovaPointsActionHistory history : novaPointsHistoryModel.getTransactions()) {
			NovaPointsTransactionView transactionView = new NovaPointsTransactionView(_activity, history,
							balanceRes.getTransactionViewID(),
							balanceRes.getTransactionView_PointsID(),
							balanceRes.getTransactionView_DesID());
			container.addView(transactionView.getView());
		}

		attachEvents();
	}

	private void attachEvents() {
		novapointsHelp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openNovaPointsDialog(R.string.novapoints_what_title, R.string.novapoints_what_description);				
			}
		});

		transactionHelp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openNovaPointsDialog(R.string.novapoints_transaction_title, R.string.novapoints_transaction_description);				
			}
		});
	}

	/**
	 * Packs the res dialog IDs and the two string IDs into the fragment's arguments Bundle under
	 * fixed keys, which Android keeps with the fragment if it is recreated.
	 */
	public static NovaPointsDialogFragment getNovaPointsDialog(final NovaPointsBalanceRes res,
			final int titleStringID,
			final int descriptionStringID) {

		Bundle bundle = new Bundle();

		bundle.putInt("layoutID", res.getDialog_layoutID());
		bundle.putInt("backgroundID", res.getDialog_backgroundID());
		bundle.putInt("titleID", res.getDialog_titleID());
		bundle.putInt("descriptionID", res.getDialog_descriptionID());
		bundle.putInt("titleStringID", titleStringID);
		bundle.putInt("descriptionStringID", descriptionStringID);


		NovaPointsDialogFragment dialog = new NovaPointsDialogFragment();
		dialog.setArguments(bundle);

		return dialog;
	}

	private void openNovaPointsDialog(final int titleStringID, final int descriptionStringID) {
		NovaPointsDialogFragment dialog = NovaPointsBalanceScreen.getNovaPointsDialog(balanceRes, titleStringID, descriptionStringID);
		// Both help views show their dialog under the same tag, "novapoints".
		dialog.show(_activity.getSupportFragmentManager(), "novapoints");
	}
	
	public String getUsername() {
	    return this.username;
	}
	
	/**
	 * The name is stored at once. The visible text changes only if initContent has already found
	 * the view. That update is posted to the UI thread, so this can be called from a background
	 * thread.
	 */
	public void setUsername(final String username) {
	    this.username = username;
	    if(this.usernameTextView == null)
	    {
	        return;
	    }
	    
	    this._activity.runOnUiThread(new Runnable() { 
            @Override
            public void run() { 
                NovaPointsBalanceScreen.this.usernameTextView.setText(username);
            } 
        });
	}
}
