package quavotix.ui.android.notification;

import quavotix.ui.android.base.BaseActivity;
import quavotix.webinterface.client.novapoints.INovaPointsAddedListener;
import quavotix.webinterface.client.novapoints.model.UserNovaPointsActionModel;

/**
 * The listener to notify the user on new added nova-points.
 * <p>
 * The notification is shown through the base activity, optionally with the
 * added points prepended to the text and/or ticker.
 * @see BaseActivity#quickNotification(Class, int, int, int, CharSequence, CharSequence, CharSequence)
 */
public class NovaPointsAddedNotificationListener implements INovaPointsAddedListener
{
	private final BaseActivity baseActivity;
	private final Class<?> destinationActivity;
	private final int iconID;
	private final int viewID;
	private final int textID;
	private final CharSequence title;
	private final CharSequence text;
	private final CharSequence ticker;
	/**
	 * Both flags start false, so by default the texts are shown unchanged; they are the only state
	 * that can change after construction.
	 */
	private boolean appendPtsToText, appendPtsToTicker;
	
	/**
	 * Parameter order is text, title, ticker, as in quickNotification. All three are CharSequence,
	 * so swapping title and text goes unnoticed by the compiler.
	 */
	public NovaPointsAddedNotificationListener(final BaseActivity baseActivity, final Class<?> destinationActivity, final int iconID,
			final int viewID, final int textID, final CharSequence text, final CharSequence title, final CharSequence ticker)
	{
		this.baseActivity = baseActivity;
		this.destinationActivity = destinationActivity;
		this.iconID = iconID;
		this.viewID = viewID;
		this.textID = textID;
		this.text = text;
		this.title = title;
		this.ticker = ticker;
		appendPtsToText = false;
		appendPtsToTicker = false;
	}
	
	/**
	 * Fixed key, identical for every instance of this class.
	 */
	public String getKey()
	{
		return "NovaPointsAddedNotificationListener";
	}
	
	/**
	 * The points value is prepended with no separator: 50 and " points added" gives "50 points
	 * added", so text and ticker need their own leading space. The model is read only when a flag
	 * is set, and then its transaction must be non-null.
	 */
	public void pointsAdded(final UserNovaPointsActionModel model)
	{
		// Fresh builders on each call leave the stored text and ticker unchanged.
		StringBuilder tempText = new StringBuilder(), tempTicker = new StringBuilder();
		if(appendPtsToText)
			tempText.append(model.getTransaction().getPointsValue()).append(text);
		else
			tempText.append(text);
		if(appendPtsToTicker)
			tempTicker.append(model.getTransaction().getPointsValue()).append(ticker);
		else
			tempTicker.append(ticker);
		baseActivity.quickNotification(destinationActivity, iconID, viewID, textID, tempText, title, tempTicker);
	}
	
	public boolean isAppendPtsToText() {
		return appendPtsToText;
	}
	
	public void setAppendPtsToText(boolean appendPtsToText) {
		this.appendPtsToText = appendPtsToText;
	}
	
	public boolean isAppendPtsToTicker() {
		return appendPtsToTicker;
	}
	
	public void setAppendPtsToTicker(boolean appendPtsToTicker) {
		this.appendPtsToTicker = appendPtsToTicker;
	}
	
	public BaseActivity getBaseActivity() {
		return baseActivity;
	}
	
	public Class<?> getDestinationActivity() {
		return destinationActivity;
	}
	
	public int getIconID() {
		return iconID;
	}
	
	public int getViewID() {
		return viewID;
	}
	
	public int getTextID() {
		return textID;
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public CharSequence getTitle() {
		return title;
	}
	
	public CharSequence getTicker() {
		return ticker;
	}
}
