package vpn.kit.feature.dashboard.usecase;

import a.a.i_2;

import b.e.a.a_2;
import b.e.b.h;

import java.util.List;
import vpn.kit.common.model.data.Certificate2;

/**
 * Wraps a no-argument repository function that yields the certificate list.
 */
public final class GetCertificatesUseCase {
    private final a_2<i_2<List<Certificate2>>> repository;

    public GetCertificatesUseCase(a_2<? extends i_2<List<Certificate2>>> repository) {
        h.b(repository, "repository");
        this.repository = (a_2<i_2<List<Certificate2>>>) repository;
    }

    /**
     * Each call invokes the repository again; nothing is cached here.
     */
    public final i_2<List<Certificate2>> execute() {
        return (i_2<List<Certificate2>>) this.repository.invoke();
    }
}
