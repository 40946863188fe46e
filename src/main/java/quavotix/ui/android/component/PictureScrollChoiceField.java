/*
 * LinearLayout taking image dimensions that it does not store; getSelectedIndex returns 0.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.widget.LinearLayout;

public class PictureScrollChoiceField extends LinearLayout {

	public PictureScrollChoiceField(Context context,int imageWidth, int imageHeight) {
		super(context);
	}
	
	public int getSelectedIndex(){
		return 0;
	}

}
