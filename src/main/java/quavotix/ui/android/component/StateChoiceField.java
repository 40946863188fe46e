/*
 * LinearLayout whose one-argument constructor passes the label "State:"; getSelectedState returns
 * null.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.widget.LinearLayout;

import quavotix.lang.locale.State;

public class StateChoiceField extends LinearLayout {

	public StateChoiceField(Context context, String displayText) {
		super(context);
	}
	
	public StateChoiceField(Context context) {
		this(context,"State:");
	}
	
	public State getSelectedState(){
		return null;
	}
}
