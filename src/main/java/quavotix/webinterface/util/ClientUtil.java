/*
 * Both properties are read on every call, so setting or clearing them at runtime, as the card-form
 * tests do, takes effect at once.
 */
package quavotix.webinterface.util;

/**
 * The client's settings, read from system properties: quavotix.debug ("true" turns debug on) and
 * quavotix.media.domain (where relative media URLs are served from).
 */
public final class ClientUtil {
	private ClientUtil() {

	}

	public static boolean isDebug() {
		return Boolean.getBoolean("quavotix.debug");
	}

	/**
	 * A URL with a scheme is returned as it is; a relative one is joined to the media domain, and
	 * stays unchanged while no domain is set. Applying it twice gives the same result.
	 */
	public static String getQuavoTixMediaDomain(final String url) {
		final String domain = System.getProperty("quavotix.media.domain");

		if (url == null || domain == null || url.contains("://")) return url;

		// Trailing slashes of the domain and leading slashes of the url collapse to a single one,
		// so "d/" with "/a.png" gives "d/a.png".
		return domain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
	}
}
