/*
 * Holds the container view that an image belongs in, together with the image's URL and its format
 * extension. The constructor rejects a null for any of the three, naming the argument in the
 * IllegalArgumentException.
 */
package quavotix.ui.android.component.online;

import android.view.ViewGroup;

public class WebBitmapField {
	
	private final String url;
	private final String imageExtension;
	private final ViewGroup field;
	
	public WebBitmapField(ViewGroup field, String url, String imageExtension) {
		if (field == null) {
			throw new IllegalArgumentException("field");
		}
		if (url == null) {
			throw new IllegalArgumentException("url");
		}
		if (imageExtension == null) {
			throw new IllegalArgumentException("imageExtension");
		}
		this.field = field;
		this.url = url;
		this.imageExtension = imageExtension;
	}
	
	/**
	 * @return the field
	 */
	
	public ViewGroup getField() {
		return field;
	}
	
	/**
	 * @return the imageExtension
	 */
	
	public String getImageExtension() {
		return imageExtension;
	}
	
	/**
	 * @return the url
	 */
	
	public String getUrl() {
		return url;
	}
}
