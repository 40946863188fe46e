/*
 * Static Android UI helpers. The toast and alert methods wrap their work in a Runnable and pass it
 * to invokeUI, which hands it to Activity.runOnUiThread, so they can be called from a worker
 * thread. The remaining methods start activities through intents, apply a dialog background on old
 * platform versions, and swap a view's background while it is pressed.
 */
package quavotix.ui.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

import quavotix.ui.android.R;
import quavotix.ui.android.widget.ExpressDialog;

public class UIUtil
{
	/**
	 * The constructor is private so the class cannot be instantiated; every member is static.
	 */
	private UIUtil()
	{
		
	}
	
	public static void scheduleMessage(final Activity context, final String message)
	{
		// runOnUiThread runs the Runnable at once when already on the UI thread, and otherwise
		// posts it to the UI thread's queue.
		invokeUI(context, new Runnable()
		{
			public void run()
			{
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static void scheduleMessage(final Activity context, final int resID)
	{
		invokeUI(context, new Runnable()
		{
			public void run()
			{
				// In this overload resID must name a string resource; Toast resolves it and throws
				// Resources.NotFoundException if it does not exist.
				Toast.makeText(context, resID, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static void scheduleLongMessage(final Activity context, final String message)
	{
		invokeUI(context, new Runnable()
		{
			public void run()
			{
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public static void scheduleLongMessage(final Activity context, final int resID)
	{
		invokeUI(context, new Runnable()
		{
			public void run()
			{
				Toast.makeText(context, resID, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public static void scheduleAlert(final Activity context, final String message)
	{
		invokeUI(context, new Runnable()
		{
			public void run()
			{
				// The message becomes the dialog text and the single button is labelled with
				// R.string.dialog_close.
				new ExpressDialog(context, message, context.getString(R.string.dialog_close)).show();
			}
		});
	}

	public static void invokeUI(final Activity context, final Runnable runnable) {
		// If context is null the runnable is dropped without any error, so the message never
		// appears.
		if (context != null) {
			context.runOnUiThread(runnable);
		}
	}
	
	public static void openBrowser(final  Context context, final String url)
	{
		// The URL is not validated, and if no app handles it startActivity throws
		// ActivityNotFoundException.
		Intent tempIntent = new Intent(Intent.ACTION_VIEW);
		tempIntent.setData(Uri.parse(url));
		context.startActivity(tempIntent);
	}
	
	public static void startActivity(final Context context, final Class<?> activityClass)
	{
		Intent tempIntent = new Intent(context, activityClass);
		context.startActivity(tempIntent);
	}
	
	public static void startActivity(final Context context, final Class<?> activityClass, 
			final String extraKey, final Serializable serializable)
	{
		Intent tempIntent = new Intent(context, activityClass);
		// The receiver must read the value back with getSerializableExtra using the same extraKey.
		tempIntent.putExtra(extraKey, serializable);
		context.startActivity(tempIntent);
	}
	
	public static void themeDialogView(final View view, final int backgroundResID)
	{
		// The background is applied only below Honeycomb (API 11); on newer versions the view is
		// left unchanged.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			view.setBackgroundResource(backgroundResID);
	}
	
	/**
	 * Convenience function.
	 * @param view Primary view
	 * @param backgroundResID Background resource
	 * @param backgroundPressedResID Background pressed resource
	 * @param onClick Click listener
	 */
	public static void setViewTouch(final View view, final int backgroundResID,
			final int backgroundPressedResID, View.OnClickListener onClick)
	{
		setViewTouch(view, view, backgroundResID, backgroundPressedResID, onClick);
	}
	
	/**
	 * Convenience function.
	 * @param view Primary
	 * @param background Background view
	 * @param backgroundResID Background resource
	 * @param backgroundPressedResID Background pressed resource
	 * @param onClick Click listener
	 */
	public static void setViewTouch(final View view, final View background, 
			final int backgroundResID, final int backgroundPressedResID, 
			View.OnClickListener onClick)
	{
		view.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent event) 
			{
				// Only ACTION_DOWN sets the pressed background. Any other action (MOVE, UP,
				// CANCEL) restores the normal one, so even a slight finger move during a press
				// reverts it.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					background.setBackgroundResource(backgroundPressedResID);
				else
					background.setBackgroundResource(backgroundResID);
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still runs and onClick fires. Returning true would stop clicks.
				return false;
			}
		});
		
		// A null listener is replaced by one that does nothing, so the view still gets a click
		// listener and a tap has no effect.
		if(onClick == null)
		{
			onClick = new View.OnClickListener()
			{
				public void onClick(View view) 
				{
					
				}
			};
		}
		
		view.setOnClickListener(onClick);
	}
}
