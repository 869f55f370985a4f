/*
 * Passes a certificate to the function given at construction and returns the Single<Unit> it
 * yields, without subscribing to it. The unchecked cast narrows the wildcard type so the stored
 * function can be called with a Certificate2.
 */
package vpn.kit.feature.dashboard.usecase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import b.e.b.h;
import kotlin.Unit;
import vpn.kit.common.model.data.Certificate2;

public final class DeleteCertificateUseCase {
    private final Function1<Certificate2, Single<Unit>> repository;

    public DeleteCertificateUseCase(Function1<? super Certificate2, ? extends Single<Unit>> repository) {
        h.b(repository, "repository");
        this.repository = (Function1<Certificate2, Single<Unit>>) repository;
    }

    public final Single<Unit> execute(Certificate2 certificate) {
        h.b(certificate, "certificate");
        return this.repository.invoke(certificate);
    }
}
