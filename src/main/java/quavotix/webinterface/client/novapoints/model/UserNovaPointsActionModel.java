/*
 * Immutable wrapper around a single transaction; it is the argument passed to
 * INovaPointsAddedListener.pointsAdded.
 */
package quavotix.webinterface.client.novapoints.model;

/**
 * The transaction that added points to a user.
 */
public class UserNovaPointsActionModel {
	private final NovaPointsActionHistory transaction;

	public UserNovaPointsActionModel(final NovaPointsActionHistory transaction) {
		this.transaction = transaction;
	}

	public NovaPointsActionHistory getTransaction() {
		return transaction;
	}
}
