/*
 * A horizontal row, drawn on a drawable resource, that acts as a button. It holds an icon followed
 * by white text, both centred vertically, sized from the drawable dimensions passed in. A click
 * runs the Runnable given to setOnClick when one is set.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicImageButton extends LinearLayout implements View.OnClickListener {
	private final int drawableWidth;
	private final int drawableHeight;

	/**
	 * Background drawable resource; the row is sized by drawableWidth and drawableHeight rather
	 * than by the drawable's own size.
	 */
	private final int drawableID;
	private final int drawableIconWidth;
	private final int drawableIconHeight;
	private final int drawableIconID;
	private final String text;
	private TextView textView;
	private Runnable onClick;
	private LinearLayout.LayoutParams params;
	private LinearLayout.LayoutParams textParams;

	public DynamicImageButton(Context context, String text, int drawableIconID, int drawableIconWidth,
			int drawableIconHeight, int drawableID, int drawableWidth, int drawableHeight) {
		super(context);
		this.drawableID = drawableID;
		this.drawableIconID = drawableIconID;
		this.drawableIconWidth = drawableIconWidth;
		this.drawableIconHeight = drawableIconHeight;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
		this.text = text;
		
		init();
	}
	
	public void setOnClick(Runnable onClick){
		this.onClick = onClick;
	}
	
	/**
	 * The listener is attached before the layout params are set. The text area is drawableWidth
	 * minus the icon width, so 240 and 64 leave 176, and its height is the icon height.
	 */
	private void init(){
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundResource(drawableID);
		setOnClickListener(this);
		
		// Set params of this button
		
		params = new LinearLayout.LayoutParams(drawableWidth, drawableHeight);
		setLayoutParams(params);
		
		// Set params of text
		textView = new TextView(getContext());
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		
		textParams = new LayoutParams(drawableWidth - drawableIconWidth, drawableIconHeight);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		textView.setLayoutParams(textParams);
		
		// Set params of icon
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(drawableIconWidth, drawableIconHeight);
		iconParams.gravity = Gravity.CENTER_VERTICAL;
		
		ImageView iconView = new ImageView(getContext());
		iconView.setImageResource(drawableIconID);		
		
		iconView.setLayoutParams(iconParams);
		
		addView(iconView);
		addView(textView);
	}

	public void setTextColor(int color){
		this.textView.setTextColor(color);
	}
	
	/**
	 * The returned objects are the ones applied to the views, so editing them changes the layout.
	 */
	public LinearLayout.LayoutParams getButtonLayoutParams(){
		return params;
	}
	
	public LinearLayout.LayoutParams getTextLayoutParams(){
		return textParams;
	}
	
	/**
	 * Does nothing when no Runnable has been set.
	 */
	public void onClick(View v) {
		if(onClick != null){
			onClick.run();
		}		
	}
}
