/*
 * A horizontal row with an icon followed by fixed white text, both centred vertically. Its
 * background colour comes from a colour resource, and all sizes are fixed at construction. The
 * constructor is protected, so only subclasses or classes in this package can create it.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageButton extends LinearLayout {
	private final int drawableWidth;
	private final int drawableHeight;

	private final int backgroundColorID;
	private final int drawableIconWidth;
	private final int drawableIconHeight;
	private final int drawableIconID;

	/**
	 * backgroundColorID is a colour resource id, resolved in init through getResources, not a
	 * colour value.
	 */
	protected ImageButton(Context context, int drawableIconID, int drawableIconWidth,
			int drawableIconHeight, int backgroundColorID, int drawableWidth,
			int drawableHeight) {
		super(context);
		this.backgroundColorID = backgroundColorID;
		this.drawableIconID = drawableIconID;
		this.drawableIconWidth = drawableIconWidth;
		this.drawableIconHeight = drawableIconHeight;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
		init();
	}
	/**
	 * The label text is fixed here rather than passed in. The text width is drawableWidth minus
	 * the icon width: 300 and 60 give 240.
	 */
	private void init(){
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(getResources().getColor(backgroundColorID));
		// Set params of this button
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(drawableWidth, drawableHeight);
		setLayoutParams(params);
		
		// Set params of text
		TextView t = new TextView(getContext());
		t.setText("Button 1");
		t.setTextColor(Color.WHITE);
		
		LayoutParams tParams = new LayoutParams(drawableWidth - drawableIconWidth, drawableIconHeight);
		tParams.gravity = Gravity.CENTER_VERTICAL;
		t.setLayoutParams(tParams);
		
		// Set params of icon
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(drawableIconWidth, drawableIconHeight);
		iconParams.gravity = Gravity.CENTER_VERTICAL;
		
		ImageView iconView = new ImageView(getContext());
		iconView.setImageResource(drawableIconID);
		iconView.setLayoutParams(iconParams);
		
		addView(iconView);
		addView(t);
	}
}
