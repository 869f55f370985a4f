/*
 * Callback pair a certificate row uses to report that its certificate was deleted or selected.
 */
package vpn.kit.feature.dashboard.ui.certificate;

import vpn.kit.common.model.data.Certificate2;

public interface CertificateActionListener {

    void onCertificateDeleted(Certificate2 certificate2);

    void onCertificateSelected(Certificate2 certificate2);
}
