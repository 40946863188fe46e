/*
 * Shows a feedback dialog built from R.layout.dialog_feedback with a send button. On a click it
 * reads and trims the subject and content. If either is empty it shows a toast and stops;
 * otherwise it passes both to the OnFeedbackSent callback.
 */
package quavotix.ui.android.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavotix.ui.android.R;
import quavotix.ui.android.base.BaseActivity;

public class FeedbackDialog 
{
	private final OnFeedbackSent onFeedbackSent;
	
	public FeedbackDialog(final OnFeedbackSent onFeedbackSent)
	{
		this.onFeedbackSent = onFeedbackSent;
	}
	
	public void showFeedbackDialog(final BaseActivity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LinearLayout layout = new LinearLayout(activity);
		// When a root is given, inflate attaches the layout to it and returns the root, so view is
		// the LinearLayout wrapper and findViewById searches its children.
		final View view = activity.getLayoutInflater().inflate(R.layout.dialog_feedback, layout);
		
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int which) 
			{
				// With a null callback the send button just closes the dialog.
				if(onFeedbackSent == null)
					return;
				
				String subject = "", content = "";
				TextView subjectView = (TextView)view.findViewById(R.id.feedbackSubject);
				TextView contentView = (TextView)view.findViewById(R.id.feedbackContent);
				
				// If a field is missing from the layout its text stays "", which then triggers the
				// matching required-field toast.
				if(subjectView != null)
					subject = subjectView.getText().toString().trim();
				
				if(contentView != null)
					content = contentView.getText().toString().trim();
				
				// The subject is checked first, so when both are empty only the subject toast
				// appears. The dialog has already closed by this point, so whatever the user typed
				// is lost.
				if(TextUtils.isEmpty(subject))
				{
					activity.toast(activity.getString(R.string.required_feedback_subject));
					return;
				}
				
				if(TextUtils.isEmpty(content))
				{
					activity.toast(activity.getString(R.string.required_feedback_content));
					return;
				}
				
				onFeedbackSent.feedback(subject, content);
			}
		};
		
		builder.setTitle(activity.getString(R.string.feedback_title)).setView(view).setPositiveButton(
				activity.getString(R.string.feedback_send), onClickListener).show();
	}
	
	public interface OnFeedbackSent
	{
		public void feedback(String subject, String content);
	}
}
