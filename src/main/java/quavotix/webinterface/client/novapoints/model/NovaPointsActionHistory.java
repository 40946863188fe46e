/*
 * Immutable pair of an action and its signed value. The balance-screen test expects 5 to render as
 * "+ 5", -3 as "- 3" and 0 as "0".
 */
package quavotix.webinterface.client.novapoints.model;

/**
 * One transaction: the points an action gave (positive) or took (negative).
 */
public class NovaPointsActionHistory {
	private final NovaPointsAction novaPointsAction;
	private final int pointsValue;

	public NovaPointsActionHistory(final NovaPointsAction novaPointsAction, final int pointsValue) {
		this.novaPointsAction = novaPointsAction;
		this.pointsValue = pointsValue;
	}

	public NovaPointsAction getNovaPointsAction() {
		return novaPointsAction;
	}

	public int getPointsValue() {
		return pointsValue;
	}
}
