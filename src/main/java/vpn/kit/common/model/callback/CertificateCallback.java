package vpn.kit.common.model.callback;

import vpn.kit.common.model.data.Certificate;

public interface CertificateCallback {
	void onCertificateChanged(Certificate certificate);
}
