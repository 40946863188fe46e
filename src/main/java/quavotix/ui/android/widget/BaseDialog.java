/*
 * Abstract base for dialogs. Subclasses fill _builder and then call createShow, which builds and
 * shows _alert; dismiss closes a showing alert and clears the reference.
 */
package quavotix.ui.android.widget;

import android.app.AlertDialog;

import quavotix.ui.android.base.BaseActivity;

public abstract class BaseDialog 
{
	protected AlertDialog.Builder _builder;
	protected AlertDialog _alert;
	
	public abstract void show(final BaseActivity baseActivity);
	
	protected void createShow()
	{
		_alert = _builder.create();
		_alert.show();
	}
	
	public void dismiss()
	{
		if(_alert != null)
			if(_alert.isShowing())
				_alert.dismiss();
		
		_alert = null;
	}
}
