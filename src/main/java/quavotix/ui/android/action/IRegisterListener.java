/*
 * Callback that receives the username and password when registration completes.
 */
package quavotix.ui.android.action;

public interface IRegisterListener {
	void registered(final String username, final String password);
}
