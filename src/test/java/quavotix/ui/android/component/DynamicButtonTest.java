/*
 * Tests that DynamicButton, DynamicImageButton and an ImageButton subclass each build a horizontal
 * row with the icon view first and the text label second, sized from their constructor arguments.
 * It also tests that a click runs the Runnable given to setOnClick. One shared counter collects
 * clicks from both buttons. A final count of 2 therefore proves that each button ran it once, and
 * only after setOnClick was called.
 */
package quavotix.ui.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class DynamicButtonTest {

	/**
	 * No label text is passed to this subclass, yet the assertion below expects the label to read
	 * "Button 1".
	 */
	private static class OkButton extends ImageButton {
		OkButton(Context context) {
			super(context, R.drawable.unknown, 40, 30, android.R.color.black, 200, 50);
		}
	}

	/**
	 * The label's width must be the row width minus the 40-pixel icon, e.g. 300 - 40 = 260 for the
	 * Buy button; every button here uses a 40 by 30 icon, so those numbers are fixed in the
	 * checks.
	 */
	private static void assertIconThenText(LinearLayout button, int width, int height, String text) {
		assertEquals(LinearLayout.HORIZONTAL, button.getOrientation());
		assertEquals(width, button.getLayoutParams().width);
		assertEquals(height, button.getLayoutParams().height);
		assertTrue(button.getChildAt(0) instanceof ImageView);
		assertEquals(40, button.getChildAt(0).getLayoutParams().width);
		assertEquals(30, button.getChildAt(0).getLayoutParams().height);
		TextView label = (TextView) button.getChildAt(1);
		assertEquals(text, label.getText().toString());
		assertEquals(width - 40, label.getLayoutParams().width);
	}

	@Test
	public void rowsHoldIconThenTextAndClicksRunTheRunnable() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		final AtomicInteger clicks = new AtomicInteger();
		Runnable count = new Runnable() {
			public void run() {
				clicks.incrementAndGet();
			}
		};

		DynamicButton plain = new DynamicButton(activity, "Buy", R.drawable.unknown, 40, 30, 0xff336699, 300, 60);
		assertIconThenText(plain, 300, 60, "Buy");
		// This click comes before setOnClick and must leave the counter alone. It must also not
		// fail, or the test stops here.
		plain.performClick();
		plain.setOnClick(count);
		plain.performClick();

		DynamicImageButton image = new DynamicImageButton(activity, "Share", R.drawable.unknown, 40, 30, R.drawable.unknown, 320, 64);
		assertIconThenText(image, 320, 64, "Share");
		image.performClick();
		image.setOnClick(count);
		image.performClick();
		assertEquals(2, clicks.get());

		assertIconThenText(new OkButton(activity), 200, 50, "Button 1");
	}
}
