/*
 * Tests the activity's loadRemoteImage, which first shows the unknown drawable and later the 7 by
 * 5 bitmap served by the local server. A second test calls load on a RemoteImageView constructed
 * with true as its last argument and expects IllegalStateException.
 */
package quavotix.ui.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class RemoteImageViewTest {

	@Test
	public void showsThePlaceholderThenTheDownloadedImage() throws Exception {
		try (LocalImageServer server = new LocalImageServer(7, 5)) {
			TestActivity activity = Robolectric.setupActivity(TestActivity.class);
			ImageView view = new ImageView(activity);
			activity.loadRemoteImage(view, server.root() + "/images/logo.png");
			assertEquals(R.drawable.unknown, shadowOf(view.getDrawable()).getCreatedFromResId());

			// The new image is applied through the main looper, so this loop sleeps and drains
			// that looper up to 250 times at 20 ms, about 5 seconds. It stops early once the
			// drawable is a bitmap 7 pixels wide, which tells it apart from the placeholder.
			for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 7); i++) {
				Thread.sleep(20);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(7, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
			assertEquals(5, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
		}
	}

	@Test
	public void aSecondLoadThrows() {
		RemoteImageView remote = new RemoteImageView(new ImageView(Robolectric.setupActivity(TestActivity.class)), "http://127.0.0.1:1/none.png", true);
		assertThrows(IllegalStateException.class, remote::load);
	}
}
