/*
 * Two-value connection status, passed to StateCallback listeners on change.
 */
package vpn.kit.common.model.data;

public enum ConnectionState {
	DISCONNECTED,
	CONNECTED
}
