/*
 * Mutable single slot for a CertificateCallback; it is null until set, and each set replaces the
 * previous listener.
 */
package vpn.kit.common.model.holder;

import vpn.kit.common.model.callback.CertificateCallback;

public final class CertificateCallbackHolder {
	private CertificateCallback callback;

	public final CertificateCallback getCallback() {
		return this.callback;
	}

	public final void setCallback(CertificateCallback certificateCallback) {
		this.callback = certificateCallback;
	}
}
