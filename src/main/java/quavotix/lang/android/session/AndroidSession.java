/*
 * Holds one process-wide session of Serializable values under string keys, reached through
 * getInstance. Every read and write locks the map itself, so calls from different threads don't
 * interleave. Puts with a null value or a blank key are ignored, and lookups with a blank key
 * return null or false. clone copies the entries into a new session, and toString lists them.
 */
package quavotix.lang.android.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import quavotix.util.StringUtil;

public class AndroidSession implements Serializable, Cloneable {
	private static final AndroidSession instance = new AndroidSession();

	public static final AndroidSession getInstance() {
		return instance;
	}

	private static final long serialVersionUID = -3715551782440954438L;

	/**
	 * The initial capacity of 10 is only a sizing hint; the map grows as entries are added.
	 */
	private final HashMap<String, Serializable> sessionMap = new HashMap<String, Serializable>(10);

	private AndroidSession() {

	}

	public final boolean isEmpty() {
		synchronized (sessionMap) {
			return sessionMap.isEmpty();
		}
	}

	public final void putValue(final String key, final Serializable value) {
		if (value == null || StringUtil.isEmptyOrNull(key)) return;
		synchronized (sessionMap) {
			sessionMap.put(key, value);
		}
	}

	public final Serializable getValue(final String key) {
		if (StringUtil.isEmptyOrNull(key)) return null;
		synchronized (sessionMap) {
			return sessionMap.get(key);
		}
	}

	/**
	 * A copy of the keys, so callers can walk it while the session changes.
	 */
	public final Set<String> getKeys() {
		synchronized (sessionMap) {
			return new HashSet<String>(sessionMap.keySet());
		}
	}

	public final void remove(final String key) {
		if (StringUtil.isEmptyOrNull(key)) return;
		synchronized (sessionMap) {
			sessionMap.remove(key);
		}
	}

	public final void clear() {
		synchronized (sessionMap) {
			sessionMap.clear();
		}
	}

	public final boolean hasKey(final String key) {
		if (StringUtil.isEmptyOrNull(key)) return false;
		synchronized (sessionMap) {
			return sessionMap.containsKey(key);
		}
	}

	/**
	 * Since putValue never stores null, passing null here yields false.
	 */
	public final boolean hasValue(final Serializable value) {
		synchronized (sessionMap) {
			return sessionMap.containsValue(value);
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		final AndroidSession tempSession = new AndroidSession();

		synchronized (sessionMap) {
			Set<String> tempKeys = sessionMap.keySet();
			String tempKey = null;
			Iterator<String> tempKeysIter = tempKeys.iterator();

			while (tempKeysIter.hasNext()) {
				tempKey = tempKeysIter.next();

				// getValue locks sessionMap again, which Java allows on the thread that already
				// holds it. putValue on the new session locks that session's own map. The same
				// value references end up in both sessions.
				tempSession.putValue(tempKey, getValue(tempKey));
			}
		}

		return tempSession;
	}

	@Override
	public String toString() {
		final StringBuffer tempBuffer = new StringBuffer();

		tempBuffer.append("\nAndroid Session:");

		synchronized (sessionMap) {
			Set<String> tempKeys = sessionMap.keySet();
			Iterator<String> tempKeysIter = tempKeys.iterator();
			String tempKey = null;

			while (tempKeysIter.hasNext()) {
				tempKey = tempKeysIter.next();

				// Values print through their own toString, in HashMap iteration order rather than
				// insertion order.
				tempBuffer.append("\nKey: " + tempKey + " Value: " + sessionMap.get(tempKey));
			}
		}

		return tempBuffer.toString();
	}

}
