/*
 * Mutable single slot for a TrafficCallback, null until set, each set replacing the last.
 */
package vpn.kit.common.model.holder;

import vpn.kit.common.model.callback.TrafficCallback;

public final class TrafficCallbackHolder {
	private TrafficCallback callback;

	public final TrafficCallback getCallback() {
		return this.callback;
	}

	public final void setCallback(TrafficCallback trafficCallback) {
		this.callback = trafficCallback;
	}
}
