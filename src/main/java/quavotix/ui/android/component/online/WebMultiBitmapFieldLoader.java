/*
 * Downloads images for queued WebMultiBitmapFields on one background thread and inserts them into
 * each field's container. A single shared instance is used, and each getInstance call overwrites
 * its per-field image cap and target size. Callers queue fields with loadImageLater and then call
 * loadImages. The worker walks the queue and downloads up to maxImages images per field. It puts
 * them in a LinearLayout of ImageViews, with a substitute bitmap when none load, and adds the
 * layout to the field on the UI thread. Each scaled bitmap is also cached in loadedImages, which
 * getLoadedImage reads.
 */
package quavotix.ui.android.component.online;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import quavotix.ui.android.util.UIUtil;
import quavotix.webinterface.client.impl.URLPreparer;
import quavotix.webinterface.util.ClientUtil;

public class WebMultiBitmapFieldLoader {
	private Thread urlImageThread;
	/**
	 * Guarded by lock: loadImageLater appends to it and the worker reads it, clearing it only when
	 * it ends; 100 is just the starting capacity.
	 */
	private final Vector<WebMultiBitmapField> imagesToLoad = new Vector<WebMultiBitmapField>(100);
	/**
	 * Keyed by the media-domain form of the URL; Hashtable's methods are synchronized, so the
	 * worker can write while other threads read.
	 */
	private final Hashtable<String, WebEncodedImage> loadedImages = new Hashtable<String, WebEncodedImage>(100);
	private final Object lock = new Object();
	/**
	 * These three are volatile because getInstance writes them on the caller's thread and the
	 * worker reads them.
	 */
	private volatile int maxImages;
	private volatile int imageWidth;
	private volatile int imageHeight;
	
	private static final WebMultiBitmapFieldLoader loader = new WebMultiBitmapFieldLoader();
	
	public static WebMultiBitmapFieldLoader getInstance() {
		// The defaults are 2 images per field, each scaled to 80 by 80.
		return getInstance(2, 80, 80);
	}
	
	/**
	 * This changes the settings for every user of the shared instance, including a worker already
	 * running, which reads them for each image.
	 */
	public static WebMultiBitmapFieldLoader getInstance(int maxImagesPerField, int imageWidth, int imageHeight) {
		loader.maxImages = maxImagesPerField;
		loader.imageWidth = imageWidth;
		loader.imageHeight = imageHeight;
		return loader;
	}
	
	private WebMultiBitmapFieldLoader() {
	}
	
	public void loadImageLater(WebMultiBitmapField webImage) {
		// A null field is ignored without error.
		if (webImage == null) {
			return;
		}
		synchronized (lock) {
			imagesToLoad.addElement(webImage);
		}
	}
	
	/**
	 * Only one worker runs at a time; while it is alive this returns, and fields queued meanwhile
	 * are picked up because the worker re-reads the queue under the lock before it ends.
	 */
	public void loadImages(final Activity activity, final Bitmap emptyBitmap) {
		synchronized (lock) {
			if (urlImageThread != null) {
				if (urlImageThread.isAlive()) {
					return;
				}
			}
			Runnable runnable = new Runnable() {
				
				@Override
				public void run() {
					loadImagesSync(activity, emptyBitmap);
				}
			};
			urlImageThread = new Thread(runnable);
			urlImageThread.start();
		}
	}
	
	private void loadImagesSync(final Activity activity, final Bitmap emptySubstitute) {
		
		// The queue is walked by index rather than by removing entries, so fields appended during
		// the run are reached later in the same loop.
		for (int i = 0;; i++) {
			
			// Only the queue is read under the lock; the downloads run outside it, so
			// loadImageLater never waits for them. The queue is cleared, and the worker let go,
			// only when no field is left.
			final WebMultiBitmapField tempField;
			synchronized (lock) {
				// Example: with 2 fields queued, i runs through 0 and 1; if a third is added while
				// field 1 loads, at i=2 the size is 3 and it is handled; at i=3 the queue is
				// cleared.
				if (i >= imagesToLoad.size()) {
					imagesToLoad.removeAllElements();
					urlImageThread = null;
					return;
				}
				tempField = imagesToLoad.elementAt(i);
			}
			String[] urls = tempField.getUrls();
			String[] extensions = tempField.getImageExtensions();
			Vector<Bitmap> supportedImages = new Vector<Bitmap>();
			for (int j = 0; j < urls.length; j++) {
				// Failed downloads do not count toward the cap. With maxImages 2 and URLs a, b, c
				// where a fails, b and c are loaded and the loop then breaks.
				if (supportedImages.size() < maxImages) {
					
					Bitmap tempImage = loadWebImage(urls[j], extensions[j]);
					if (tempImage != null) {
						supportedImages.addElement(tempImage);
					}
				} else {
					break;
				}
			}
			final LinearLayout layout = new LinearLayout(activity);
			for (int k = 0; k < supportedImages.size(); k++) {
				ImageView tempImageView = new ImageView(activity);
				tempImageView.setImageBitmap(supportedImages.elementAt(k));
				layout.addView(tempImageView);
			}
			// When nothing loaded, the substitute bitmap is shown, so each field always receives
			// exactly one layout.
			if (supportedImages.size() == 0) {
				ImageView tempImageView = new ImageView(activity);
				tempImageView.setImageBitmap(emptySubstitute);
				layout.addView(tempImageView);
			}
			UIUtil.invokeUI(activity, new Runnable() {
				
				@Override
				public void run() {
					// Views must be changed on the UI thread, so the insertion is posted there;
					// index 0 places the layout before the container's existing children.
					tempField.getField().addView(layout, 0);
				}
			});
		}
	}
	
	/**
	 * On a cache miss this downloads synchronously on the caller's thread; it returns null if the
	 * download or decoding fails.
	 */
	public WebEncodedImage getLoadedImage(String url, String extension) {
		url = getImageURL(url);
		if (!hasImageBeenLoaded(url)) {
			loadWebImage(url, extension);
		}
		return loadedImages.get(url);
	}
	
	public boolean hasImageBeenLoaded(String url) {
		// Keys are stored in the media-domain form, so a URL that getImageURL would change may not
		// match here.
		return loadedImages.containsKey(url);
	}
	
	private String getImageURL(String url) {
		return ClientUtil.getQuavoTixMediaDomain(url);
	}
	
	private Bitmap loadWebImage(String imageURL, String formatExtension) {
		if (imageURL != null && formatExtension != null) {
			
			HttpURLConnection conn = null;
			InputStream imageStream = null;
			try {
				String cleanURL = getImageURL(imageURL);
				String url = URLPreparer.getInstance().prepare(cleanURL);
				
				URL urlObject = new URL(url);
				conn = (HttpURLConnection) urlObject.openConnection();
				conn.setRequestMethod("GET");
				conn.connect();
				
				// Any response other than 200 falls through to return null without caching.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					imageStream = conn.getInputStream();
					
					Bitmap tempEncodedImage = null;
					Bitmap scaledImage = null;
					boolean isSupportedImage = false;
					try {
						// An exception from decoding or scaling ends in the outer catch, and the
						// method then returns null.
						tempEncodedImage = BitmapFactory.decodeStream(imageStream);
						isSupportedImage = true;
					} catch (Exception e) {
					}
					if (isSupportedImage) {
						
						// The image is stretched to exactly imageWidth by imageHeight, so its
						// aspect ratio is not kept; true turns on filtering.
						scaledImage = Bitmap.createScaledBitmap(tempEncodedImage, imageWidth, imageHeight, true);
						// The key is cleanURL, the same form getLoadedImage looks up.
						loadedImages.put(cleanURL, new WebEncodedImage(cleanURL, scaledImage));
					}
					return scaledImage;
				}
			} catch (Exception e) {
			}
			finally {
				// This runs on every path, including the return of the scaled image.
				if (conn != null) {
					conn.disconnect();
				}
				if (imageStream != null) {
					try {
						imageStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
