/*
 * Checks that getClone returns a distinct TableDimensions holding the same header row height, data
 * row height and column width, 30, 20 and 100.
 */
package quavotix.ui.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class TableDimensionsTest {

	@Test
	public void cloneIsAnEqualSeparateInstance() {
		TableDimensions dimensions = new TableDimensions(30, 20, 100);
		TableDimensions clone = dimensions.getClone();
		assertNotSame(dimensions, clone);
		assertEquals(30, clone.getHeaderRowHeight());
		assertEquals(20, clone.getDataRowHeight());
		assertEquals(100, clone.getColumnWidth());
	}
}
