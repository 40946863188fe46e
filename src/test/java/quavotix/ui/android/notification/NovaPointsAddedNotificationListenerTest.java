/*
 * Tests that NovaPointsAddedNotificationListener posts one notification per pointsAdded call. The
 * content text goes into a custom layout, and the title and ticker come from the constructor
 * strings. Once setAppendPtsToText and setAppendPtsToTicker are turned on, the model's point
 * amount, 50, is placed in front of the text and the ticker. The layout and the text id are looked
 * up by name at run time.
 */
package quavotix.ui.android.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;
import quavotix.webinterface.client.novapoints.model.NovaPointsAction;
import quavotix.webinterface.client.novapoints.model.NovaPointsActionHistory;
import quavotix.webinterface.client.novapoints.model.UserNovaPointsActionModel;

@RunWith(RobolectricTestRunner.class)
public class NovaPointsAddedNotificationListenerTest {

	/**
	 * Applies the notification's RemoteViews into a throwaway parent and reads the returned root
	 * as a TextView, so the layout's root must be that TextView.
	 */
	private static String contentText(TestActivity activity, Notification notification) {
		return ((TextView) notification.contentView.apply(activity, new FrameLayout(activity))).getText().toString();
	}

	@Test
	public void pointsAddedPostsANotification() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		int layout = activity.getResources().getIdentifier("test_notification", "layout", activity.getPackageName());
		int text = activity.getResources().getIdentifier("test_notification_text", "id", activity.getPackageName());
		// The assertions fix the argument order: content text, then title, then ticker. Their
		// leading spaces make the prefixed forms read "50 points added".
		NovaPointsAddedNotificationListener listener = new NovaPointsAddedNotificationListener(activity, TestActivity.class,
				R.drawable.unknown, layout, text, " points added", "Points", " points for you");
		UserNovaPointsActionModel model = new UserNovaPointsActionModel(new NovaPointsActionHistory(new NovaPointsAction("Daily login"), 50));

		listener.pointsAdded(model);
		listener.setAppendPtsToText(true);
		listener.setAppendPtsToTicker(true);
		listener.pointsAdded(model);

		// Two entries show that the second post did not replace the first.
		List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(2, posted.size());
		Notification plain = posted.get(0), prefixed = posted.get(1);
		assertEquals(" points added", contentText(activity, plain));
		assertEquals("Points", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(" points for you", plain.tickerText.toString());
		// "50" joined to " points added" gives the prefixed text; the plain notification above
		// kept the string unchanged.
		assertEquals("50 points added", contentText(activity, prefixed));
		assertEquals("50 points for you", prefixed.tickerText.toString());
	}
}
