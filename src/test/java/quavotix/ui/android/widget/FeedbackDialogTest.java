/*
 * Tests FeedbackDialog's send path. send fills the subject and content fields of the latest alert
 * and presses its positive button. Non-empty values reach the OnFeedbackSent callback trimmed. A
 * blank subject or blank content shows a toast with the matching required string, and nothing is
 * sent.
 */
package quavotix.ui.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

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
public class FeedbackDialogTest {
	/**
	 * Stays null until the callback fires, so a null value afterwards proves nothing was sent.
	 */
	private String[] sent;

	private void send(TestActivity activity, String subject, String content) {
		new FeedbackDialog(new FeedbackDialog.OnFeedbackSent() {
			public void feedback(String s, String c) {
				sent = new String[] { s, c };
			}
		}).showFeedbackDialog(activity);
		// The dialog is taken as the most recent AlertDialog, so showFeedbackDialog must have
		// shown it by the time it returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) dialog.findViewById(R.id.feedbackSubject)).setText(subject);
		((TextView) dialog.findViewById(R.id.feedbackContent)).setText(content);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Draining the main looper lets the click's posted work run before the caller's
		// assertions.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void sendsTrimmedSubjectAndContent() {
		send(Robolectric.setupActivity(TestActivity.class), "  Crash ", " It closed on start\n");
		assertEquals("Crash", sent[0]);
		assertEquals("It closed on start", sent[1]);
	}

	@Test
	public void subjectThenContentAreRequired() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		// A blank subject is rejected even with content present, and blank content with a subject
		// present; sent stays null through both.
		send(activity, "  ", "Text");
		assertEquals(activity.getString(R.string.required_feedback_subject), ShadowToast.getTextOfLatestToast());
		send(activity, "Subject", " ");
		assertEquals(activity.getString(R.string.required_feedback_content), ShadowToast.getTextOfLatestToast());
		assertNull(sent);
	}
}
