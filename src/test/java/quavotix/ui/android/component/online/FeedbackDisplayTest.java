/*
 * Checks that FeedbackDisplay exposes the fields of its Feedback_Legacy entry, and that toString
 * gives the head alone until setDisplayCount is called, then "3) Help". getFeedback_Legacy returns
 * a new entry with the same id, head, content and locale, but with a feedback count of 0 instead
 * of the original 12.
 */
package quavotix.ui.android.component.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class FeedbackDisplayTest {

	@Test
	public void displaysTheEntryAndCopiesItWithCountZero() {
		// The assertions fix the argument order: id 7, count 12, head, content, locale.
		FeedbackDisplay.Feedback_Legacy entry = new FeedbackDisplay.Feedback_Legacy(7, 12, "Help", "How do I start?", "en_US");
		FeedbackDisplay display = new FeedbackDisplay(entry);
		assertEquals(7, display.getId());
		assertEquals("Help", display.getHead());
		assertEquals("How do I start?", display.getContent());
		assertEquals("en_US", display.getLocale());
		assertEquals(12, display.getCount());
		assertEquals("Help", display.toString());
		display.setDisplayCount(3);
		assertEquals("3) Help", display.toString());

		FeedbackDisplay.Feedback_Legacy copy = display.getFeedback_Legacy();
		assertNotSame(entry, copy);
		assertEquals(7, copy.getId());
		assertEquals(0, copy.getFeedbackCount());
		assertEquals("Help", copy.getFeedbackHead());
		assertEquals("How do I start?", copy.getFeedbackContent());
		assertEquals("en_US", copy.getLocale());
	}
}
