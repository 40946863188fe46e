/*
 * Callback with one no-argument method, onAuthenicated, for an authentication event.
 */
package quavotix.ui.android.action;

public interface IAuthenicationListener {
	void onAuthenicated();
}
