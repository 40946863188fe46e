/*
 * Builds an alert dialog from resource ids held in the fragment arguments. It inflates the layout,
 * sets the background on older platforms, fills the title and description text, and adds an OK
 * button that only closes the dialog.
 */
package quavotix.ui.android.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import quavotix.ui.android.util.UIUtil;

public class NovaPointsDialogFragment extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// getArguments returns null if no arguments were set, which causes a NullPointerException
		// here. A missing key is read as 0.
		Bundle argBundle = getArguments();
		int layoutID = argBundle.getInt("layoutID");
		int backgroundID = argBundle.getInt("backgroundID");
		int titleID = argBundle.getInt("titleID");
		int descriptionID = argBundle.getInt("descriptionID");
		int titleStringID = argBundle.getInt("titleStringID");
		int descriptionStringID = argBundle.getInt("descriptionStringID");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflating with a null root ignores the layout params of the layout's top element.
		View tempView = inflater.inflate(layoutID, null);
		UIUtil.themeDialogView(tempView, backgroundID);
		
		TextView title = (TextView)tempView.findViewById(titleID);
		TextView description = (TextView)tempView.findViewById(descriptionID);  
		
		// Both text views must exist in the inflated layout; otherwise an IllegalArgumentException
		// is thrown instead of returning a dialog.
		if(title != null && description != null)
		{
			title.setText(titleStringID);
			description.setText(descriptionStringID);
			
			builder.setView(tempView).setPositiveButton(android.R.string.ok, 
					new DialogInterface.OnClickListener()
			{			
				public void onClick(final DialogInterface dialog, final int id) 
				{
					
				}
			});
			return builder.create();
		}
		else
			throw new IllegalArgumentException("Res IDs are incorrect");
	}
}
