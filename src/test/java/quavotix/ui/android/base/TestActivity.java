/*
 * Minimal BaseActivity subclass: it records the last clicked view id, and showProgress lets a test
 * put the progress dialog up.
 */
package quavotix.ui.android.base;

/**
 * A plain BaseActivity as a caller writes it, for the tests.
 */
public class TestActivity extends BaseActivity {
	public int clickedViewID = -1;

	@Override
	protected void attachEvents() {
	}

	@Override
	public void onClick(int viewID) {
		clickedViewID = viewID;
	}

	public void showProgress() {
		showProgressStatus(android.R.string.dialog_alert_title, "Charging");
	}
}
