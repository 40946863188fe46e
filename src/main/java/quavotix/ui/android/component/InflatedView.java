/*
 * Base for view builders tied to one BaseActivity; each instance takes a sequential id from a
 * static counter shared by all subclasses.
 */
package quavotix.ui.android.component;

import android.view.LayoutInflater;
import android.view.View;

import quavotix.ui.android.base.BaseActivity;

public abstract class InflatedView {
	private final BaseActivity activity;
	
	private static int count = 0;
	private int autoID;
	
	public InflatedView(BaseActivity activity) {
		if(activity==null){throw new IllegalArgumentException("activity");}
		
		this.activity=activity;
		// Numbering starts at 0 and is not synchronised.
		autoID = count++;
	}
	
	public int getAutoID(){
		return autoID;
	}
	
	public BaseActivity getActivity(){
		return activity;
	}
	
	protected abstract View buildView(BaseActivity activity, LayoutInflater inflater);

	/**
	 * Calls buildView each time with no caching, so every call yields a new view.
	 */
	public View getView(){
		return buildView(activity, activity.getLayoutInflater());
	}
}
