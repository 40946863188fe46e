/*
 * AndroidSession is one shared instance, so tearDown clears it after each test to keep them
 * independent. The tests pin the key/value API, the toString layout, the rule that null values and
 * null or empty keys are dropped, and clone producing a copy that outlives clearing the original.
 */
package quavotix.lang.android.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

public class AndroidSessionTest {
	private final AndroidSession session = AndroidSession.getInstance();

	@After
	public void tearDown() {
		session.clear();
	}

	@Test
	public void storesReadsAndRemovesValues() {
		session.putValue("user", "ada");
		assertEquals("ada", session.getValue("user"));
		assertTrue(session.hasKey("user"));
		assertTrue(session.hasValue("ada"));
		assertEquals(Collections.singleton("user"), session.getKeys());
		// toString starts with a newline and a header, followed by one "Key: ... Value: ..." line
		// per entry.
		assertEquals("\nAndroid Session:\nKey: user Value: ada", session.toString());
		// The key set is a copy, so values can change while a caller walks it.
		session.putValue("theme", "dark");
		for (String key : session.getKeys()) {
			session.putValue(key + "Copy", session.getValue(key));
		}
		// Keys user and theme each gain a Copy twin, so 2 + 2 = 4.
		assertEquals(4, session.getKeys().size());

		session.remove("user");
		assertFalse(session.hasKey("user"));
		session.putValue("user", "ada");
		session.clear();
		assertTrue(session.isEmpty());
	}

	@Test
	public void nullValuesAndEmptyKeysAreDropped() {
		// Each of these three puts is dropped, which leaves the session empty.
		session.putValue("user", null);
		session.putValue("", "ada");
		session.putValue(null, "ada");
		assertTrue(session.isEmpty());
		assertNull(session.getValue(""));
		assertFalse(session.hasKey(null));
		assertFalse(session.hasValue(null));
	}

	@Test
	public void cloneIsASeparateCopy() throws CloneNotSupportedException {
		session.putValue("user", "ada");
		// The clone keeps its own entries: clearing the original below leaves "ada" in the copy.
		AndroidSession copy = (AndroidSession) session.clone();
		assertNotSame(session, copy);
		assertEquals("ada", copy.getValue("user"));
		session.clear();
		assertEquals("ada", copy.getValue("user"));
	}
}
