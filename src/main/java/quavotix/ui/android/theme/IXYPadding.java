package quavotix.ui.android.theme;

/**
 * Something possessing a padding on an "XY"-axis.
 */
public interface IXYPadding
{
	//Returns the "x-axis" padding
	int getXPaddingLeft();
	/**
	 * Left and right together make up the x-axis padding.
	 */
	int getXPaddingRight();
	//Returns the "y-axis" padding
	int getYPaddingTop();
	int getYPaddingBottom();
}
