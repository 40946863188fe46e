/*
 * Wraps an AlertDialog.Builder to show a message dialog that cannot be cancelled. Each show
 * variant sets the message and buttons, then creates and shows the dialog and keeps it, so
 * isShowing and dismiss can act on it.
 */
package quavotix.ui.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import quavotix.util.StringUtil;

public class ExpressDialog 
{
	private String title, responseButton, negativeButton;
	private AlertDialog.Builder builder;
	private AlertDialog alert;
	
	/**
	 * A null or empty title or button label is replaced with StringUtil.getEmpty(); the
	 * four-argument constructor makes no such replacement.
	 */
	public ExpressDialog(final Activity activity, String title, String responseButton)
	{
		if(TextUtils.isEmpty(title))
			title = StringUtil.getEmpty();
		if(TextUtils.isEmpty(responseButton))
			responseButton = StringUtil.getEmpty();
		
		this.title = title;
		this.responseButton = responseButton;
		negativeButton = null;
		builder = new AlertDialog.Builder(activity);
	}
	
	public ExpressDialog(final Activity activity, final String title, 
			final String positiveButton, final String negativeButton)
	{
		this.title = title;
		this.responseButton = positiveButton;
		this.negativeButton = negativeButton;
		builder = new AlertDialog.Builder(activity);
	}
	
	public void show()
	{
		// The listener does nothing, but the button still closes the dialog because AlertDialog
		// dismisses on a button click by default.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int which) 
			{
				
			}
		};
		
		// With setCancelable(false), the back key and touches outside the dialog do not close it;
		// only a button does.
		builder.setMessage(title)
		.setCancelable(false)
		.setPositiveButton(responseButton, listener);
		alert = builder.create();
		alert.show();
	}
	
	public void show(final DialogInterface.OnClickListener onClickListener)
	{
		builder.setMessage(title)
		.setCancelable(false)
		.setPositiveButton(responseButton, onClickListener);
		alert = builder.create();
		alert.show();
	}
	
	public void show(final DialogInterface.OnClickListener onClickListenerPos,
			final DialogInterface.OnClickListener onClickListenerNeg)
	{
		// The builder keeps this negative button, so a later one-button show on the same instance
		// still displays it.
		builder.setMessage(title)
		.setCancelable(false)
		.setPositiveButton(responseButton, onClickListenerPos)
		.setNegativeButton(negativeButton, onClickListenerNeg);
		alert = builder.create();
		alert.show();
	}
	
	public boolean isShowing()
	{
		if(alert == null)
			return false;
		
		return alert.isShowing();
	}
	
	public void dismiss()
	{
		if(alert == null)
			return;
		
		if(isShowing())
			alert.dismiss();
		
		// Clearing alert makes isShowing return false and turns a repeat dismiss into a no-op.
		alert = null;
	}
}
