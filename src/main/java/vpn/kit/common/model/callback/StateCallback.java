/*
 * Listener notified with the new connection state when it changes.
 */
package vpn.kit.common.model.callback;

import vpn.kit.common.model.data.ConnectionState;

public interface StateCallback {
	void onStateChanged(ConnectionState connectionState);
}
