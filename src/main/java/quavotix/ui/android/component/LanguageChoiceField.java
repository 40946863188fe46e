/*
 * LinearLayout whose one-argument constructor passes the label "Language:" to the two-argument
 * one.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.widget.LinearLayout;

public class LanguageChoiceField extends LinearLayout {

	public LanguageChoiceField(Context context, String displayText) {
		super(context);
	}
	
	public LanguageChoiceField(Context context) {
		this(context,"Language:");
	}	
}
