/*
 * Checks that InflatedView subclasses receive ids 0, 1 and 2 in the order they are constructed,
 * and that getView builds its view through buildView. The ids are asserted as absolute values, so
 * the counter must be at 0 when this test starts.
 */
package quavotix.ui.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavotix.ui.android.R;
import quavotix.ui.android.base.BaseActivity;
import quavotix.ui.android.base.TestActivity;

@RunWith(RobolectricTestRunner.class)
public class InflatedViewTest {

	private static class FeedbackForm extends InflatedView {
		FeedbackForm(BaseActivity activity) {
			super(activity);
		}

		@Override
		protected View buildView(BaseActivity activity, LayoutInflater inflater) {
			return inflater.inflate(R.layout.dialog_feedback, null);
		}
	}

	@Test
	public void idsFollowConstructionAndEachViewIsNew() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		FeedbackForm first = new FeedbackForm(activity);
		FeedbackForm second = new FeedbackForm(activity);
		FeedbackForm third = new FeedbackForm(activity);
		assertEquals(0, first.getAutoID());
		assertEquals(1, second.getAutoID());
		assertEquals(2, third.getAutoID());

		View view = first.getView();
		// Two calls return different objects, so getView calls buildView again each time instead
		// of keeping the first view. The inflated layout must contain feedbackSubject.
		assertNotSame(view, first.getView());
		assertEquals(R.id.feedbackSubject, view.findViewById(R.id.feedbackSubject).getId());
	}
}
