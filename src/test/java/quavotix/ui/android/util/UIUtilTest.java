/*
 * Tests UIUtil helpers. The schedule methods are called from a background thread and must post
 * their alert or toast to the main thread, which onAnotherThread drains after joining. openBrowser
 * and startActivity are checked through the intents they start. setViewTouch changes the
 * background colour while a touch is down and still passes clicks to its listener.
 */
package quavotix.ui.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class UIUtilTest {

	/**
	 * join makes sure the call has finished posting before the main looper is drained. Without the
	 * drain, the posted alert or toast would not run before the assertions.
	 */
	private static void onAnotherThread(Runnable runnable) throws InterruptedException {
		Thread thread = new Thread(runnable);
		thread.start();
		thread.join();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void scheduleAlertShowsTheMessageWithTheCloseButton() throws InterruptedException {
		final TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		onAnotherThread(() -> UIUtil.scheduleAlert(activity, "Saved"));
		// The alert must carry the message and a positive button labelled with dialog_close.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Saved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		assertEquals(activity.getString(R.string.dialog_close), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void messagesToastFromAnotherThread() throws InterruptedException {
		final TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		onAnotherThread(() -> UIUtil.scheduleMessage(activity, "Short"));
		assertEquals("Short", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		onAnotherThread(() -> UIUtil.scheduleLongMessage(activity, R.string.dialog_close));
		assertEquals(activity.getString(R.string.dialog_close), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		// With a null activity no toast appears, so the count stays at the two shown above.
		onAnotherThread(() -> UIUtil.scheduleMessage(null, "Lost"));
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void browserAndActivityIntents() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		UIUtil.openBrowser(activity, "http://localhost/help");
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://localhost/help"), browser.getData());

		// The value 42 travels as the "order" extra, and the intent targets TestActivity by class
		// name.
		UIUtil.startActivity(activity, TestActivity.class, "order", 42);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(42, next.getSerializableExtra("order"));
	}

	@Test
	public void touchShowsThePressedBackgroundOnlyWhileDown() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		View view = new View(activity);
		final AtomicInteger clicks = new AtomicInteger();
		// The assertions below show the order of the colour arguments: the second, black, is shown
		// on ACTION_DOWN, and the first, white, comes back on ACTION_MOVE.
		UIUtil.setViewTouch(view, android.R.color.white, android.R.color.black, v -> clicks.incrementAndGet());

		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(activity.getColor(android.R.color.black), ((ColorDrawable) view.getBackground()).getColor());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		assertEquals(activity.getColor(android.R.color.white), ((ColorDrawable) view.getBackground()).getColor());
		// After the touch handling is installed, a click still reaches the listener given to
		// setViewTouch, once.
		view.performClick();
		assertEquals(1, clicks.get());

		// For this view, which already has a background, themeDialogView keeps the same background
		// object.
		Drawable own = view.getBackground();
		UIUtil.themeDialogView(view, android.R.color.black);
		assertSame(own, view.getBackground());
	}
}
