/*
 * Base for screen objects that hold a BaseActivity and build its content in initContent. Most
 * methods just forward to that activity for views, strings, toasts, navigation and the session, so
 * subclasses can call them as if they were the activity. The debug flag is read from ClientUtil
 * once at construction and can be overridden with setDebug. Nothing here calls initContent, so the
 * owner must call it after construction.
 */
package quavotix.ui.android.activitycontent;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import quavotix.lang.android.session.AndroidSession;
import quavotix.ui.android.base.BaseActivity;
import quavotix.webinterface.util.ClientUtil;

public abstract class BaseScreen {
	protected boolean _debug;
	protected BaseActivity _activity;

	public BaseScreen(final BaseActivity activity) {
		// Every forwarding method below dereferences _activity, so it must be non-null.
		// setActivity doesn't repeat this check.
		if (activity == null) throw new IllegalArgumentException();

		_activity = activity;
		_debug = ClientUtil.isDebug();
	}

	/**
	 * Builds the screen; the subclasses shown begin by setting the content view, then fill views
	 * and attach listeners.
	 */
	public abstract void initContent();

	/**
	 * @return the activity
	 */
	public BaseActivity getActivity() {
		return _activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(BaseActivity activity) {
		_activity = activity;
	}

	/**
	 * @return the debug
	 */
	public boolean isDebug() {
		return _debug;
	}

	/**
	 * @param debug the debug to set
	 */
	public void setDebug(boolean debug) {
		_debug = debug;
	}

	public View findViewById(int id) {
		return _activity.findViewById(id);
	}

	public void finish() {
		_activity.finish();
	}

	public Resources getResources() {
		return _activity.getResources();
	}

	public void showProgressDialog() {
		_activity.showProgressDialog();
	}

	public AndroidSession getSession() {
		return _activity.getSession();
	}

	public final Spinner getSpinner(final int viewID) {
		return _activity.getSpinner(viewID);
	}

	public final int getSpinnerIndexOf(final int resArrayID, final String value) {
		return _activity.getSpinnerIndexOf(resArrayID, value);
	}

	public final String getString(final int resId) {
		return _activity.getString(resId);
	}

	public final CharSequence getText(final int resId) {
		return _activity.getText(resId);
	}

	public final TextView getTextView(final int viewID) {
		return _activity.getTextView(viewID);
	}

	public final String getTextViewValue(final int viewID) {
		return _activity.getTextViewValue(viewID);
	}

	public final void pushActivity(final Class<?> activityClass) {
		_activity.pushActivity(activityClass);
	}

	public final void pushActivityWithSession(final Class<?> activityClass) {
		_activity.pushActivityWithSession(activityClass);
	}

	/**
	 * Lets code running off the main thread hand view updates to the activity's UI thread.
	 */
	public final void runOnUiThread(final Runnable action) {
		_activity.runOnUiThread(action);
	}

	public final void setTextViewValue(final int viewID, final CharSequence text) {
		_activity.setTextViewValue(viewID, text);
	}

	public void toast(int resID) {
		_activity.toast(resID);
	}

	public void toast(final CharSequence message) {
		_activity.toast(message);
	}

	public void setContentView(int layoutResId) {
		_activity.setContentView(layoutResId);
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		_activity.setContentView(view, params);
	}

	public void setContentView(View view) {
		_activity.setContentView(view);
	}
}
