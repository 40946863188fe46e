/*
 * Holds the integer Android resource identifiers that a nova-points balance screen needs, so
 * callers can pass one object instead of many separate ids. The fields are grouped by area: the
 * content view and username, the transaction container and its rows, two help views, and a dialog.
 * The class has no constructor logic and no checks, so each field holds whatever its setter last
 * received. Every field has one getter and one setter.
 */
package quavotix.ui.android.model;

public class NovaPointsBalanceRes 
{
	/**
	 * Each field starts at 0 until its setter runs. Because 0 is not a valid Android resource id,
	 * a getter called before its setter returns a value that matches no resource.
	 */
	private int contentViewID;
	private int transactionCotainerID;
	private int usernameViewID;
	private int textViewID;
	private int transactionViewID;
	/**
	 * The points and description ids sit beside transactionViewID, so they are meant to be looked
	 * up inside each transaction row view rather than the whole screen.
	 */
	private int transactionView_PointsID;
	private int transactionView_DesID;
	private int transactionHistoryHelpViewID;
	private int novapointsHelpViewID;
	/**
	 * The four dialog_ ids cover layout, background, title and description. These are the same
	 * four roles that NovaPointsDialogFragment reads from its argument bundle as layoutID,
	 * backgroundID, titleID and descriptionID.
	 */
	private int dialog_layoutID;
	private int dialog_backgroundID;
	private int dialog_titleID;
	private int dialog_descriptionID;
	
	public int getContentViewID() {
		return contentViewID;
	}
	
	public void setContentViewID(int contentViewID) {
		this.contentViewID = contentViewID;
	}
	
	public int getTransactionCotainerID() {
		return transactionCotainerID;
	}
	
	public void setTransactionCotainerID(int transactionCotainerID) {
		this.transactionCotainerID = transactionCotainerID;
	}
	
	public int getUsernameViewID() {
		return usernameViewID;
	}
	
	public void setUsernameViewID(int usernameViewID) {
		this.usernameViewID = usernameViewID;
	}
	
	public int getTextViewID() {
		return textViewID;
	}
	
	public void setTextViewID(int textViewID) {
		this.textViewID = textViewID;
	}
	
	public int getTransactionViewID() {
		return transactionViewID;
	}
	
	public void setTransactionViewID(int transactionViewID) {
		this.transactionViewID = transactionViewID;
	}
	
	public int getTransactionView_PointsID() {
		return transactionView_PointsID;
	}
	
	public void setTransactionView_PointsID(int transactionView_PointsID) {
		this.transactionView_PointsID = transactionView_PointsID;
	}
	
	public int getTransactionView_DesID() {
		return transactionView_DesID;
	}
	
	public void setTransactionView_DesID(int transactionView_DesID) {
		this.transactionView_DesID = transactionView_DesID;
	}
	
	public int getTransactionHistoryHelpViewID() {
		return transactionHistoryHelpViewID;
	}
	
	public void setTransactionHistoryHelpViewID(int transactionHistoryHelpViewID) {
		this.transactionHistoryHelpViewID = transactionHistoryHelpViewID;
	}
	
	public int getNovapointsHelpViewID() {
		return novapointsHelpViewID;
	}
	
	public void setNovapointsHelpViewID(int novapointsHelpViewID) {
		this.novapointsHelpViewID = novapointsHelpViewID;
	}
	
	public int getDialog_layoutID() {
		return dialog_layoutID;
	}
	
	public void setDialog_layoutID(int dialog_layoutID) {
		this.dialog_layoutID = dialog_layoutID;
	}
	
	public int getDialog_backgroundID() {
		return dialog_backgroundID;
	}
	
	public void setDialog_backgroundID(int dialog_backgroundID) {
		this.dialog_backgroundID = dialog_backgroundID;
	}
	
	public int getDialog_titleID() {
		return dialog_titleID;
	}
	
	public void setDialog_titleID(int dialog_titleID) {
		this.dialog_titleID = dialog_titleID;
	}
	
	public int getDialog_descriptionID() {
		return dialog_descriptionID;
	}
	
	public void setDialog_descriptionID(int dialog_descriptionID) {
		this.dialog_descriptionID = dialog_descriptionID;
	}
}
