/*
 * Holds a decoded Bitmap together with the URL given for it; both are set once in the constructor.
 */
package quavotix.ui.android.component.online;

import android.graphics.Bitmap;

/**
 * A loaded web image with the URL it came from.
 */
public class WebEncodedImage {
	private final String url;
	private final Bitmap image;

	public WebEncodedImage(String url, Bitmap image) {
		this.url = url;
		this.image = image;
	}
}
