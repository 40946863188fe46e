/*
 * Checks NovaPointsBalanceScreen against test layouts. setUp points every id in
 * NovaPointsBalanceRes at views looked up by name, and showScreen gives the screen a model before
 * initContent. The tests cover the balance, username and one row per transaction, the screen with
 * no model, the two help views that open a NovaPointsDialogFragment under the tag "novapoints",
 * and the exceptions raised when an id does not resolve to a view in its layout.
 */
package quavotix.ui.android.activitycontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavotix.ui.android.R;
import quavotix.ui.android.base.TestActivity;
import quavotix.ui.android.model.NovaPointsBalanceRes;
import quavotix.ui.android.widget.NovaPointsDialogFragment;
import quavotix.webinterface.client.novapoints.model.NovaPointsAction;
import quavotix.webinterface.client.novapoints.model.NovaPointsActionHistory;
import quavotix.webinterface.client.novapoints.model.UserNovaPointsHistoryModel;

@RunWith(RobolectricTestRunner.class)
public class NovaPointsBalanceScreenTest {
	private TestActivity activity;
	private NovaPointsBalanceRes res;

	/**
	 * Looks the id up by resource name at runtime through getIdentifier, which gives 0 when no
	 * such resource exists.
	 */
	private int id(String name, String type) {
		return activity.getResources().getIdentifier(name, type, activity.getPackageName());
	}

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(TestActivity.class);
		res = new NovaPointsBalanceRes();
		res.setContentViewID(id("test_novapoints_balance", "layout"));
		res.setUsernameViewID(id("test_username", "id"));
		res.setTextViewID(id("test_balance", "id"));
		res.setNovapointsHelpViewID(id("test_points_help", "id"));
		res.setTransactionHistoryHelpViewID(id("test_transaction_help", "id"));
		res.setTransactionCotainerID(id("test_transactions", "id"));
		res.setTransactionViewID(id("test_novapoints_transaction", "layout"));
		res.setTransactionView_PointsID(id("test_transaction_points", "id"));
		res.setTransactionView_DesID(id("test_transaction_title", "id"));
		res.setDialog_layoutID(id("test_novapoints_dialog", "layout"));
		res.setDialog_titleID(id("test_dialog_title", "id"));
		res.setDialog_descriptionID(id("test_dialog_description", "id"));
	}

	private NovaPointsBalanceScreen showScreen() {
		NovaPointsBalanceScreen screen = new NovaPointsBalanceScreen(activity, res, "ada");
		// The balance of 42 is shown as given, and the three transactions cover a positive, a
		// negative and a zero value.
		screen.setNovaPointsHistoryModel(new UserNovaPointsHistoryModel(42, Arrays.asList(
				new NovaPointsActionHistory(new NovaPointsAction("Daily login"), 5),
				new NovaPointsActionHistory(new NovaPointsAction("Bought a hint"), -3),
				new NovaPointsActionHistory(new NovaPointsAction("Shared a score"), 0))));
		// The model is set before initContent, so the rows are built when the layout goes in.
		screen.initContent();
		return screen;
	}

	private String text(ViewGroup parent, String idName) {
		return ((TextView) parent.findViewById(id(idName, "id"))).getText().toString();
	}

	@Test
	public void showsBalanceUsernameAndOneRowPerTransaction() {
		NovaPointsBalanceScreen screen = showScreen();
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		assertEquals("ada", text(root, "test_username"));
		assertEquals("42", text(root, "test_balance"));

		ViewGroup rows = (ViewGroup) activity.findViewById(res.getTransactionCotainerID());
		// Expected row text: 5 renders as "+ 5", -3 as "- 3", and 0 with no sign.
		String[][] expected = { { "+ 5", "Daily login" }, { "- 3", "Bought a hint" }, { "0", "Shared a score" } };
		assertEquals(expected.length, rows.getChildCount());
		for (int i = 0; i < expected.length; i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			assertEquals(expected[i][0], text(row, "test_transaction_points"));
			assertEquals(expected[i][1], text(row, "test_transaction_title"));
		}

		// Changing the username after initContent updates the view that is already showing.
		screen.setUsername("grace");
		assertEquals("grace", text(root, "test_username"));
	}

	@Test
	public void withoutAModelOnlyTheLayoutIsSet() {
		// With no model, initContent sets the layout only: the username stays empty and no rows
		// are added.
		new NovaPointsBalanceScreen(activity, res, "ada").initContent();
		assertEquals("", activity.getTextViewValue(res.getUsernameViewID()));
		assertEquals(0, ((ViewGroup) activity.findViewById(res.getTransactionCotainerID())).getChildCount());
	}

	@Test
	public void anIdWithoutAViewIsRejected() {
		// This id belongs to the card layout, so it is absent from the balance layout, and
		// showScreen is expected to throw with the message below.
		res.setNovapointsHelpViewID(R.id.creditcard_screen_title);
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, this::showScreen);
		assertEquals("Resource views are not in sync", e.getMessage());
	}

	private Dialog shownHelpDialog() {
		// The click commits the fragment asynchronously, so pending transactions are run before it
		// is looked up by its tag.
		activity.getSupportFragmentManager().executePendingTransactions();
		return ((NovaPointsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("novapoints")).getDialog();
	}

	@Test
	public void helpViewsOpenTheirDialogs() {
		showScreen();
		int[][] clicks = {
				{ res.getNovapointsHelpViewID(), R.string.novapoints_what_title, R.string.novapoints_what_description },
				{ res.getTransactionHistoryHelpViewID(), R.string.novapoints_transaction_title, R.string.novapoints_transaction_description } };
		for (int[] click : clicks) {
			activity.findViewById(click[0]).performClick();
			Dialog dialog = shownHelpDialog();
			assertEquals(activity.getString(click[1]), ((TextView) dialog.findViewById(res.getDialog_titleID())).getText().toString());
			assertEquals(activity.getString(click[2]), ((TextView) dialog.findViewById(res.getDialog_descriptionID())).getText().toString());
			// Dismissing and then flushing removes this fragment, so the next lookup by tag finds
			// the dialog from the next click.
			dialog.dismiss();
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}

	@Test
	public void helpDialogWithWrongIdsIsRejected() {
		res.setDialog_titleID(R.id.creditcard_screen_title);
		// A title id that is not in the dialog layout still lets show() return; the exception
		// comes only once the transaction runs and the dialog is built.
		NovaPointsBalanceScreen.getNovaPointsDialog(res, R.string.novapoints_what_title, R.string.novapoints_what_description)
				.show(activity.getSupportFragmentManager(), "novapoints");
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, this::shownHelpDialog);
		assertEquals("Res IDs are incorrect", e.getMessage());
	}
}
