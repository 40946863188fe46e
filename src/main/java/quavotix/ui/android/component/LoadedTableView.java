/*
 * Immutable pair of a title and the ScrollView holding a table's content.
 */
package quavotix.ui.android.component;

import android.widget.ScrollView;

public class LoadedTableView {
	private final String title;
	private final ScrollView scrollView;
	
	public LoadedTableView(String title,ScrollView scrollView){
		this.title = title;
		this.scrollView = scrollView;
	}
	
	public String getTitle() {
		return title;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}
}
