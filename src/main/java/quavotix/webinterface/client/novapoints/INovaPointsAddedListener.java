/*
 * Callback that receives the model wrapping the one transaction whose points were added.
 */
package quavotix.webinterface.client.novapoints;

import quavotix.webinterface.client.novapoints.model.UserNovaPointsActionModel;

/**
 * Told when points were added to the user.
 */
public interface INovaPointsAddedListener {
	void pointsAdded(final UserNovaPointsActionModel model);
}
