/*
 * A process-wide store of objects by string key. There is one instance, reached through
 * getInstance, backed by a HashMap, and every method locks that instance. A null or blank key is
 * ignored on add.
 */
package quavotix.lang.android.cache;

import java.util.HashMap;

import quavotix.util.StringUtil;

public final class AndroidCache {
	private final static AndroidCache cache = new AndroidCache();	

	public final static synchronized AndroidCache getInstance() {
		return cache;
	}

	private final HashMap<String, Object> items = new HashMap<String, Object>();

	private AndroidCache() {

	}

	public synchronized void addToCache(final String key, final Object obj) {
		if (StringUtil.isEmptyOrNull(key)) return;

		items.put(key, obj);
	}

	public synchronized Object getFromCache(final String key) {
		return items.get(key);
	}

	public synchronized boolean isInCache(final String key) {
		// A key stored with a null value counts as absent here, though getFromCache returns null
		// for it either way.
		return items.containsKey(key) && items.get(key) != null;
	}

	public synchronized void removeFromCache(final String key) {
		if (!items.containsKey(key)) return;

		items.remove(key);
	}

	public synchronized void clearCache() {
		items.clear();
	}
}
