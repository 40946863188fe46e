/*
 * Feedback operations, each given the calling Activity: open it, send a titled entry, or vote by
 * title.
 */
package quavotix.ui.android.action;

import android.app.Activity;

public interface IFeedbackProcessor {
	void openFeedback(final Activity activity);
	void sendFeedback(final Activity activity, final String title, final String description);
	void voteForFeedback(final Activity activity, final String title);
}
