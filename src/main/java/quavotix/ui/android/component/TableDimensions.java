/*
 * Immutable set of table sizes: header row height, data row height and column width. NULL holds
 * all zeros.
 */
package quavotix.ui.android.component;

public class TableDimensions implements Cloneable{
	private final int headerRowHeight;
	private final int dataRowHeight;
	private final int columnWidth;

	public TableDimensions(int headerRowHeight, int dataRowHeight,
			int columnWidth) {
		this.headerRowHeight = headerRowHeight;
		this.dataRowHeight = dataRowHeight;
		this.columnWidth = columnWidth;
	}

	public int getHeaderRowHeight() {
		return headerRowHeight;
	}

	public int getDataRowHeight() {
		return dataRowHeight;
	}

	public int getColumnWidth() {
		return columnWidth;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new TableDimensions(headerRowHeight, dataRowHeight, columnWidth);
	}
	
	/**
	 * Returns a copy without a checked exception; the catch branch would fall back to NULL.
	 */
	public TableDimensions getClone(){
		try {
			return (TableDimensions)clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return NULL;
		}
	}
	
	public static final TableDimensions NULL = new TableDimensions(0,0,0);
}
