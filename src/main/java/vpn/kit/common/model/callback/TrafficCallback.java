/*
 * Listener notified with fresh traffic figures when they change.
 */
package vpn.kit.common.model.callback;

import vpn.kit.common.model.data.ConnectionTraffic;

public interface TrafficCallback {
	void onTrafficChanged(ConnectionTraffic connectionTraffic);
}
