/*
 * isEmptyOrNull counts only null and zero length as empty, so a whitespace string such as " " is
 * non-empty.
 */
package quavotix.util;

/**
 * String helpers shared by the client packages.
 */
public final class StringUtil {
	private static final String EMPTY = "";

	private StringUtil() {

	}

	public static boolean isEmptyOrNull(final String value) {
		return value == null || value.length() == 0;
	}

	public static String getEmpty() {
		return EMPTY;
	}
}
