/*
 * Immutable holder of the title shown for a points action, such as "Daily login" in the balance
 * test.
 */
package quavotix.webinterface.client.novapoints.model;

/**
 * An action that earns or spends points.
 */
public class NovaPointsAction {
	private final String pointsTitle;

	public NovaPointsAction(final String pointsTitle) {
		this.pointsTitle = pointsTitle;
	}

	public String getPointsTitle() {
		return pointsTitle;
	}
}
