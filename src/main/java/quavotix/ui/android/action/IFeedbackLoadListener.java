/*
 * Callback reporting whether a feedback load succeeded or failed.
 */
package quavotix.ui.android.action;

public interface IFeedbackLoadListener {
	void feedbackLoadFailed();
	void feedbackLoaded();
}
