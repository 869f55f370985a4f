package vpn.kit.feature.dashboard.usecase;

import a.a.i_2;

import b.e.a.b_2;
import b.e.b.h;
import b.r;
import vpn.kit.common.model.data.Certificate2;

/**
 * Thin wrapper that forwards a certificate to the injected repository function; the returned value
 * carries the outcome of enabling it.
 */
public final class EnableCertificateUseCase {
    private final b_2<Certificate2, i_2<r>> repository;

    public EnableCertificateUseCase(b_2<? super Certificate2, ? extends i_2<r>> repository) {
        h.b(repository, "repository");
        this.repository = (b_2<Certificate2, i_2<r>>) repository;
    }

    /**
     * Rejects a null certificate before the repository sees it.
     */
    public final i_2<r> execute(Certificate2 certificate) {
        h.b(certificate, "certificate");
        return this.repository.a(certificate);
    }
}
