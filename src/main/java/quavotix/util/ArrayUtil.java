/*
 * indexOf compares with equals, so a null value matches a null element; a null array throws
 * NullPointerException at array.length.
 */
package quavotix.util;

/**
 * Array helpers shared by the client packages.
 */
public final class ArrayUtil {
	private ArrayUtil() {

	}

	/**
	 * The first index of an element equal to value, or -1 when there is none.
	 */
	public static int indexOf(final String[] array, final String value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == null ? value == null : array[i].equals(value)) return i;
		}

		return -1;
	}
}
