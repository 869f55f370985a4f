/*
 * Mutable single slot for a StateCallback, null until set, each set replacing the last.
 */
package vpn.kit.common.model.holder;

import vpn.kit.common.model.callback.StateCallback;

public final class StateCallbackHolder {
	private StateCallback callback;

	public final StateCallback getCallback() {
		return this.callback;
	}

	public final void setCallback(StateCallback stateCallback) {
		this.callback = stateCallback;
	}
}
