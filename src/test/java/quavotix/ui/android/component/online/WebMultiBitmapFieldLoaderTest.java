/*
 * Tests WebMultiBitmapFieldLoader filling WebMultiBitmapField containers from the local image
 * server. Relative paths are resolved against the quavotix.media.domain system property, which
 * tearDown clears so it cannot leak into other tests. Fields are queued with loadImageLater and
 * started by loadImages. Each container then gets a new view group of image views holding scaled
 * downloads, or the substitute bitmap when nothing loaded. A second test keeps one download stuck
 * on a silent socket to show that queueing another field does not wait for it.
 */
package quavotix.ui.android.component.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quavotix.ui.android.base.TestActivity;
import quavotix.ui.android.component.LocalImageServer;

@RunWith(RobolectricTestRunner.class)
public class WebMultiBitmapFieldLoaderTest {

	@After
	public void tearDown() {
		System.clearProperty("quavotix.media.domain");
	}

	/**
	 * Reads the bitmap shown by the image view at index in a group the loader added. It throws
	 * ClassCastException if that child is not an ImageView with a BitmapDrawable.
	 */
	private static Bitmap bitmapAt(ViewGroup images, int index) {
		return ((BitmapDrawable) ((ImageView) images.getChildAt(index)).getDrawable()).getBitmap();
	}

	@Test
	public void fillsFieldsWithScaledImagesOrTheSubstitute() throws Exception {
		try (LocalImageServer server = new LocalImageServer(8, 6)) {
			System.setProperty("quavotix.media.domain", server.root());
			TestActivity activity = Robolectric.setupActivity(TestActivity.class);
			LinearLayout gallery = new LinearLayout(activity);
			gallery.addView(new View(activity));
			LinearLayout broken = new LinearLayout(activity);
			Bitmap substitute = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

			// The 40 and 30 given here come back as the width and height of the scaled images
			// asserted below.
			WebMultiBitmapFieldLoader loader = WebMultiBitmapFieldLoader.getInstance(2, 40, 30);
			// Four paths go in: one with a space, one that answers 404, one with a leading slash,
			// and c.png. The gallery ends with two images, and c.png is later reported as not
			// loaded.
			loader.loadImageLater(new WebMultiBitmapField(gallery,
					new String[] { "images/first shot.png", "missing/a.png", "/images/b.png", "images/c.png" },
					new String[] { "png", "png", "png", "png" }));
			loader.loadImageLater(new WebMultiBitmapField(broken, new String[] { "missing/a.png" }, new String[] { "png" }));
			loader.loadImages(activity, substitute);
			// The wait is keyed on broken, which was queued after gallery. It drains the main
			// looper for up to about 5 seconds until broken receives its group.
			for (int i = 0; i < 250 && broken.getChildCount() == 0; i++) {
				Thread.sleep(20);
				ShadowLooper.idleMainLooper();
			}

			assertEquals(2, gallery.getChildCount());
			// The loader's group sits at index 0, ahead of the plain View added to gallery
			// earlier, and the gallery's child count grows from 1 to 2.
			ViewGroup images = (ViewGroup) gallery.getChildAt(0);
			assertEquals(2, images.getChildCount());
			// The 8 by 6 server image arrives scaled to 40 wide and 30 high.
			assertEquals(40, bitmapAt(images, 0).getWidth());
			assertEquals(30, bitmapAt(images, 1).getHeight());
			ViewGroup none = (ViewGroup) broken.getChildAt(0);
			assertEquals(1, none.getChildCount());
			// When none of a field's paths loads, the field still gets a group, holding one image
			// view that shows the substitute bitmap object itself.
			assertSame(substitute, bitmapAt(none, 0));

			// The lookup key is the full URL, the domain joined to the path with the space kept as
			// written.
			assertTrue(loader.hasImageBeenLoaded(server.root() + "/images/first shot.png"));
			assertFalse(loader.hasImageBeenLoaded(server.root() + "/images/c.png"));
			// A relative path with its type fetches c.png on demand. Afterwards the image counts
			// as loaded under its full URL, and asking by full URL returns the same object. A path
			// that answers 404 gives null.
			WebEncodedImage loaded = loader.getLoadedImage("images/c.png", "png");
			assertNotNull(loaded);
			assertTrue(loader.hasImageBeenLoaded(server.root() + "/images/c.png"));
			assertSame(loaded, loader.getLoadedImage(server.root() + "/images/c.png", "png"));
			assertNull(loader.getLoadedImage("missing/a.png", "png"));
		}
	}

	@Test
	public void queueingDoesNotWaitForADownload() throws Exception {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		LinearLayout slow = new LinearLayout(activity);
		LinearLayout next = new LinearLayout(activity);
		WebMultiBitmapFieldLoader loader = WebMultiBitmapFieldLoader.getInstance();
		// A local server that takes the request and never answers it.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			loader.loadImageLater(new WebMultiBitmapField(slow,
					new String[] { "http://127.0.0.1:" + silent.getLocalPort() + "/a.png" }, new String[] { "png" }));
			loader.loadImages(activity, null);
			// accept returns once the loader's request has arrived, so the download is in progress
			// and held without a reply while the next field is queued.
			try (Socket request = silent.accept()) {
				// Queueing runs on another thread with a 5-second limit, so if loadImageLater
				// waited on the stuck download, get would throw TimeoutException instead of
				// hanging the test.
				FutureTask<Void> queueing = new FutureTask<Void>(
						() -> loader.loadImageLater(new WebMultiBitmapField(next, new String[0], new String[0])), null);
				new Thread(queueing).start();
				queueing.get(5, TimeUnit.SECONDS);
			}
		}
		// The sockets are closed by now, which ends the stuck download. The loop then waits for
		// next to get its group. A field with no paths still gets one child, as the final
		// assertion shows.
		for (int i = 0; i < 250 && next.getChildCount() == 0; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(1, slow.getChildCount());
		assertEquals(1, next.getChildCount());
	}
}
