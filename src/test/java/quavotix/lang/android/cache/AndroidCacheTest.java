/*
 * AndroidCache is a singleton, so tearDown clears it after every test; otherwise keys would leak
 * between tests.
 */
package quavotix.lang.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class AndroidCacheTest {
	private final AndroidCache cache = AndroidCache.getInstance();

	@After
	public void tearDown() {
		cache.clearCache();
	}

	@Test
	public void addsReadsAndRemovesItems() {
		cache.addToCache("logo", 42);
		assertTrue(cache.isInCache("logo"));
		// The stored value comes back as an Object equal to the boxed 42.
		assertEquals(42, cache.getFromCache("logo"));
		cache.removeFromCache("logo");
		// Removing a key that was never added must not throw.
		cache.removeFromCache("never-added");
		assertFalse(cache.isInCache("logo"));
		cache.addToCache("logo", 42);
		cache.clearCache();
		assertNull(cache.getFromCache("logo"));
	}

	@Test
	public void emptyKeysAreIgnoredAndNullCountsAsAbsent() {
		cache.addToCache("", 1);
		cache.addToCache(null, 1);
		assertNull(cache.getFromCache(""));
		assertNull(cache.getFromCache(null));
		// A null value is not kept, so the key reads as absent.
		cache.addToCache("logo", null);
		assertFalse(cache.isInCache("logo"));
	}
}
