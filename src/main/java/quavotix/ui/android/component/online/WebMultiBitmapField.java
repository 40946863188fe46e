/*
 * Holds a container view with parallel arrays of image URLs and format extensions, which
 * WebMultiBitmapFieldLoader queues and fills with images. The arrays are stored and returned as
 * given, and nulls are rejected.
 */
package quavotix.ui.android.component.online;

import android.view.ViewGroup;

public class WebMultiBitmapField {
	
	private final String[] urls;
	/**
	 * The loader reads this at the same index as urls, so it needs an entry for each URL the
	 * loader reaches.
	 */
	private final String[] imageExtensions;
	private final ViewGroup field;
	
	public WebMultiBitmapField(ViewGroup field, String[] urls, String[] imageExtensions) {
		if (field == null) {
			throw new IllegalArgumentException("field");
		}
		if (urls == null) {
			throw new IllegalArgumentException("urls");
		}
		if (imageExtensions == null) {
			throw new IllegalArgumentException("imageExtensions");
		}
		this.field = field;
		this.urls = urls;
		this.imageExtensions = imageExtensions;
	}
	
	/**
	 * @return the field
	 */
	
	public ViewGroup getField() {
		return field;
	}
	
	/**
	 * @return the urls
	 */
	
	public String[] getUrls() {
		return urls;
	}
	
	/**
	 * @return the imageExtensions
	 */
	
	public String[] getImageExtensions() {
		return imageExtensions;
	}
	
}
