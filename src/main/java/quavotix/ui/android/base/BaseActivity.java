/*
 * Base activity that gives subclasses one shared progress dialog, one tracked alert dialog,
 * toasts, typed view lookups, activity launching and status-bar notifications. Values are carried
 * between screens through the AndroidSession singleton. onCreate merges any session values sent
 * with the launching intent into that singleton, then calls onSessionLoad. pushActivityWithSession
 * sends the singleton onward under SESSION_KEY. The progress dialog is first built by
 * initProgressDialog, then shown and dismissed by methods that post their work to the UI thread.
 * The lifecycle hooks dismiss it when the activity pauses, stops or is destroyed.
 */
package quavotix.ui.android.base;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import quavotix.lang.android.session.AndroidSession;
import quavotix.ui.android.R;
import quavotix.ui.android.component.RemoteImageView;
import quavotix.ui.android.util.UIUtil;
import quavotix.ui.android.widget.ExpressDialog;
import quavotix.util.ArrayUtil;
import quavotix.util.StringUtil;

public abstract class BaseActivity extends SherlockFragmentActivity implements
		View.OnClickListener {
	/**
	 * Intent extra name under which a serialized AndroidSession travels; pushActivityWithSession
	 * writes it and loadIntoSession reads it.
	 */
	public static final String SESSION_KEY = "android_application_session";

	/**
	 * The single progress dialog of this activity; initProgressDialog replaces it, and every show
	 * or dismiss goes through runOnUiThread so background threads may call them.
	 */
	protected ProgressDialog _progressDialog;

	/**
	 * At most one alert is tracked; each alert call dismisses the previous one before making a new
	 * one.
	 */
	private ExpressDialog expressDialog;

	/**
	 * Static, so the counter is shared by every activity in the process; each notification gets a
	 * new id, starting at 0, and therefore never replaces an earlier one.
	 */
	private static int notificationID = 0;

	/**
	 * The task is built with autoLoad false and started here once, because an AsyncTask may only
	 * be executed a single time.
	 */
	public void loadRemoteImage(ImageView imageView, String imagePath) {
		RemoteImageView remoteImage = new RemoteImageView(imageView, imagePath,
				false);
		remoteImage.load();
	}

	protected void showProgressStatus(int resTitleID, String message) {
		initProgressDialog(resTitleID, message);
		showProgressDialog();
	}

	protected void showProgressStatus(int resTitleID, String message, int resIconID) {
		initProgressDialog(resTitleID, message, resIconID);
		showProgressDialog();
	}

	/**
	 * Does nothing until initProgressDialog has run; the isShowing check stops a second show call
	 * from showing the dialog twice.
	 */
	public void showProgressDialog() {
		runOnUiThread(new Runnable() {

			public void run() {
				if (_progressDialog != null && !_progressDialog.isShowing()) {
					_progressDialog.show();
				}
			}
		});
	}

	/**
	 * Reads the state on the calling thread, so it returns false before any init and also while a
	 * posted show has not yet run.
	 */
	public boolean isProgressDialogShowing() {
		if (_progressDialog == null) {
			return false;
		}

		return _progressDialog.isShowing();
	}

	/**
	 * Does nothing when no dialog exists or it is hidden, which lets the lifecycle hooks and
	 * pushActivity call it unconditionally.
	 */
	public void dismissProgressDialog() {
		runOnUiThread(new Runnable() {

			public void run() {
				if (_progressDialog != null && _progressDialog.isShowing()) {
					_progressDialog.dismiss();
				}
			}
		});
	}

	protected final void alertNotSupported() {
		alertUI(getString(R.string.not_in_product), null);
	}

	protected final void alert(int resID) {
		alert(getString(resID));
	}

	protected final void alert(String message) {
		alert(message, null);
	}

	/**
	 * These overloads build the dialog on the calling thread (forceUIThread false), so callers
	 * must already be on the UI thread; the alertUI variants post instead.
	 */
	protected final void alert(String message, DialogInterface.OnClickListener onClickListener) {
		alert(message, getString(R.string.dialog_close), onClickListener, false);
	}

	protected final void alertUI(String message) {
		alertUI(message, null);
	}

	protected final void alertUI(String message, DialogInterface.OnClickListener onClickListener) {
		alert(message, getString(R.string.dialog_close), onClickListener, true);
	}

	/**
	 * The old dialog is dismissed on the calling thread. With forceUIThread, expressDialog stays
	 * null until the posted runnable creates the new one.
	 */
	protected final void alert(final String message, final String buttonText,
			final DialogInterface.OnClickListener onClickListener, boolean forceUIThread) {
		if (expressDialog != null) {
			expressDialog.dismiss();
			expressDialog = null;
		}

		if (forceUIThread) {
			runOnUiThread(new Runnable() {

				public void run() {
					expressDialog = new ExpressDialog(BaseActivity.this,
							message, buttonText);
					expressDialog.show(onClickListener);
				}
			});
		} else {
			expressDialog = new ExpressDialog(BaseActivity.this, message,
					buttonText);
			expressDialog.show(onClickListener);
		}
	}

	/**
	 * Delegates with icon id 0.
	 */
	protected final void initProgressDialog(int resTitleID, String message) {
		initProgressDialog(resTitleID, message, 0);
	}

	/**
	 * Replaces the shared dialog, dismissing the previous one if it still shows. The dialog can't
	 * be cancelled, so only dismissProgressDialog or the lifecycle hooks close it.
	 */
	protected final void initProgressDialog(int resTitleID, String message,
			int iconResID) {
		if (_progressDialog != null && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
		}
		_progressDialog = new ProgressDialog(this);
		_progressDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		_progressDialog.setCancelable(false);
		_progressDialog.setIndeterminate(true);
		_progressDialog.setMessage(message);
		_progressDialog.setTitle(resTitleID);
		_progressDialog.setIcon(iconResID);
	}

	/**
	 * Unlike initProgressDialog, the dialog is cancelable and is not stored, so the caller owns
	 * showing and dismissing it, and the lifecycle hooks do not close it.
	 */
	protected final ProgressDialog getNewProgressDialog(int resTitleID,
			String message, int iconResID) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(message);
		progressDialog.setTitle(resTitleID);
		progressDialog.setIcon(iconResID);
		return progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onSessionLoad runs inside this call, so in a subclass it fires before any code that
		// follows its own super.onCreate.
		initSession();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dismissal is posted and runs later on the UI thread.
		dismissProgressDialog();
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		dismissProgressDialog();
		super.onStop();
	}

	protected abstract void attachEvents();

	/**
	 * Hook that does nothing by default; it receives the singleton after the intent's values have
	 * been merged in.
	 */
	protected void onSessionLoad(AndroidSession session) {
	}

	public void initSession() {
		loadIntoSession(getIntent());
		onSessionLoad(AndroidSession.getInstance());
	}

	/**
	 * With no intent or no SESSION_KEY extra the singleton is left as is. Otherwise each key from
	 * the sent session is copied in, overwriting equal keys and keeping all others.
	 */
	public static void loadIntoSession(Intent intent) {
		if (intent != null && intent.hasExtra(SESSION_KEY)) {
			AndroidSession tempSession = (AndroidSession) intent
					.getSerializableExtra(SESSION_KEY);
			for (String tempKey : tempSession.getKeys()) {
				AndroidSession.getInstance().putValue(tempKey,
						tempSession.getValue(tempKey));
			}
		}

	}

	public AndroidSession getSession() {
		return AndroidSession.getInstance();
	}

	/*
	 * ACCESSOR HELPER METHODS
	 */
	public final View getView(int viewID) {
		return findViewById(viewID);
	}

	/**
	 * A missing id gives null, which fails instanceof, so a missing view and a view of the wrong
	 * type both throw IllegalStateException; the other typed getters below work the same way.
	 */
	public final Button getButton(int viewID) {
		View tempView = getView(viewID);

		if (tempView instanceof Button) {
			return (Button) tempView;
		}

		throw new IllegalStateException("View is not a button.");
	}

	public final TextView getTextView(int viewID) {
		View tempView = getView(viewID);

		if (tempView instanceof TextView) {
			return (TextView) tempView;
		}

		throw new IllegalStateException("View is not a text view.");
	}

	public final String getTextViewValue(int viewID) {
		return getTextView(viewID).getText().toString();
	}

	public final void setTextViewValue(int viewID, CharSequence text) {
		getTextView(viewID).setText(text);
	}

	/**
	 * Converts the text to a String first and checks that.
	 */
	public final boolean isTextViewEmpty(int viewID) {
		return StringUtil.isEmptyOrNull(getTextView(viewID).getText()
				.toString());
	}

	public final EditText getEditText(int viewID) {
		View tempView = getView(viewID);

		if (tempView instanceof EditText) {
			return (EditText) tempView;
		}

		throw new IllegalStateException("View is not an EditText.");
	}

	public final Spinner getSpinner(int viewID) {
		View tempView = getView(viewID);

		if (tempView instanceof Spinner) {
			return (Spinner) tempView;
		}

		throw new IllegalStateException("View is not a spinner.");
	}

	/**
	 * Looks the value up in a string-array resource, so the spinner must be filled from that same
	 * array for the index to match.
	 */
	public final int getSpinnerIndexOf(int resArrayID, String value) {
		return ArrayUtil.indexOf(getResources().getStringArray(resArrayID),
				value);
	}

	/*
	 * ACTIVITY HELPER METHODS
	 */
	public final void pushActivity(Class<?> activityClass) {
		dismissProgressDialog();
		UIUtil.startActivity(this, activityClass);
	}

	/**
	 * Sends the singleton under SESSION_KEY so the started BaseActivity merges it in initSession.
	 */
	public final void pushActivityWithSession(Class<?> activityClass) {
		dismissProgressDialog();
		UIUtil.startActivity(this, activityClass, SESSION_KEY,
				AndroidSession.getInstance());
	}

	/**
	 * Routes every click to onClick(int) by view id, so subclasses register this activity as the
	 * listener and branch on ids.
	 */
	public void onClick(View v) {
		onClick(v.getId());
	}

	public abstract void onClick(int viewID);

	public void toast(int resID) {
		toast(getString(resID));
	}

	/**
	 * Posted to the UI thread so worker threads can call it; the toast shows for the long
	 * duration, centred vertically and shifted 20 px down.
	 */
	public void toast(final CharSequence message) {
		runOnUiThread(new Runnable() {

			public void run() {
				@SuppressLint("ShowToast")
				Toast toast = Toast.makeText(BaseActivity.this, message,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 20);
				toast.show();
			}
		});
	}

	public final String getQuavoTixNetworkErrorMessage() {
		return getString(R.string.general_quavotix_network_error);
	}

	public final void toastQuavoTixNetworkErrorMessage() {
		toast(getQuavoTixNetworkErrorMessage());
	}

	public static ViewGroup.LayoutParams getWrapLayoutParams() {
		return new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void quickNotification(Class<?> activityClass, int iconId,
			int layoutId, int textviewId, CharSequence text,
			CharSequence contentTitle, CharSequence tickerText) {
		// CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity to the
		// front instead of stacking a new one.
		Intent notificationIntent = new Intent(this, activityClass);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		// The custom layout replaces the standard content; only one TextView in it is filled.
		RemoteViews views = new RemoteViews(this.getPackageName(), layoutId);
		views.setTextViewText(textviewId, text);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this.getApplicationContext());
		// Auto-cancel removes the notification once it is tapped, and setWhen(0) gives it time 0.
		builder.setContentTitle(contentTitle).setSmallIcon(iconId)
				.setContentIntent(contentIntent).setAutoCancel(true)
				.setOngoing(false).setWhen(0).setTicker(tickerText)
				.setContent(views);

		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(notificationID++, builder.build());

	}

}
