/*
 * One shared instance comes from getInstance. prepare replaces only spaces, leaves every other
 * character as it is, and throws on a null url.
 */
package quavotix.webinterface.client.impl;

/**
 * Makes a URL ready to open: its spaces are percent-encoded.
 */
public final class URLPreparer {
	private static final URLPreparer instance = new URLPreparer();

	public static URLPreparer getInstance() {
		return instance;
	}

	private URLPreparer() {

	}

	public String prepare(final String url) {
		return url.replace(" ", "%20");
	}
}
