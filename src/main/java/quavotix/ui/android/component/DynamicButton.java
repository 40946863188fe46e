/*
 * A horizontal row with a solid background colour that acts as a button: an icon followed by white
 * text, both centred vertically. All sizes are fixed at construction, and a click runs the
 * Runnable given to setOnClick, if any.
 */
package quavotix.ui.android.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicButton extends LinearLayout implements View.OnClickListener {

	private final int height;
	private final int width;
	
	private final int drawableIconWidth;
	private final int drawableIconHeight;
	private final int drawableIconID;
	private final int color;
	private final String text;
	private TextView textView;
	/**
	 * A click does nothing while this is null.
	 */
	private Runnable onClick;
	private LinearLayout.LayoutParams params;
	private LinearLayout.LayoutParams textParams;

	public DynamicButton(Context context, String text, int drawableIconID, int drawableIconWidth,
			int drawableIconHeight, int color, int width,int height) {
		super(context);
		this.color = color;
		
		this.drawableIconID = drawableIconID;
		this.drawableIconWidth = drawableIconWidth;
		this.drawableIconHeight = drawableIconHeight;
		this.width = width;
		this.height = height;
		this.text = text;
		
		init();
	}
	
	public void setOnClick(Runnable onClick){
		this.onClick = onClick;
	}
	
	/**
	 * The row is width by height. The text gets the width left after the icon and the icon's
	 * height, so width 200 and icon width 48 give a text area of 152.
	 */
	private void init(){
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(color);
		
		// Set params of this button
		
		params = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(params);
		
		setOnClickListener(this);		
		
		// Set params of text
		textView = new TextView(getContext());
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		
		textParams = new LayoutParams(width - this.drawableIconWidth, drawableIconHeight);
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

	/**
	 * Only the text colour can change later; the background colour stays fixed.
	 */
	public void setTextColor(int color){
		this.textView.setTextColor(color);
	}
	
	/**
	 * The returned params are the live objects in use, so changes to them affect this view.
	 */
	public LinearLayout.LayoutParams getButtonLayoutParams(){
		return params;
	}
	
	public LinearLayout.LayoutParams getTextLayoutParams(){
		return textParams;
	}
	
	public void onClick(View v) {
		if(onClick != null){
			onClick.run();
		}		
	}
}
