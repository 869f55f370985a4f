/*
 * Listener notified with the new certificate when it changes.
 */
package vpn.kit.common.model.callback;

import vpn.kit.common.model.data.Certificate2;

public interface CertificateCallback {
	void onCertificateChanged(Certificate2 certificate);
}
