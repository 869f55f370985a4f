/*
 * Wraps a no-argument function that yields a Single of certificate lists. Each execute call
 * invokes the function again, so no list is cached, and subscribing is left to the caller.
 */
package vpn.kit.feature.dashboard.usecase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;
import b.e.b.h;

import java.util.List;
import vpn.kit.common.model.data.Certificate2;

public final class GetCertificatesUseCase {
    private final Function0<Single<List<Certificate2>>> repository;

    public GetCertificatesUseCase(Function0<? extends Single<List<Certificate2>>> repository) {
        h.b(repository, "repository");
        this.repository = (Function0<Single<List<Certificate2>>>) repository;
    }

    public final Single<List<Certificate2>> execute() {
        return this.repository.invoke();
    }
}
