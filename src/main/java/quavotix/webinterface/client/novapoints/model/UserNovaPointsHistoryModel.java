/*
 * Immutable pair of a balance and its transactions for the balance screen. Both are stored as
 * given and nothing checks them, so the test's balance of 42 need not equal 5 - 3 + 0.
 */
package quavotix.webinterface.client.novapoints.model;

import java.util.List;

/**
 * A user's points balance and transactions.
 */
public class UserNovaPointsHistoryModel {
	private final int userBalance;
	private final List<NovaPointsActionHistory> transactions;

	public UserNovaPointsHistoryModel(final int userBalance, final List<NovaPointsActionHistory> transactions) {
		this.userBalance = userBalance;
		this.transactions = transactions;
	}

	public int getUserBalance() {
		return userBalance;
	}

	public List<NovaPointsActionHistory> getTransactions() {
		return transactions;
	}
}
