/*
 * Used by the refresh effect in onErrorResumeNext; one stateless INSTANCE serves every refresh.
 */
package vpn.kit.feature.dashboard.empty;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import b.e.b.h;

import java.util.List;

import vpn.kit.common.model.data.Certificate2;

// Falls back to an empty certificate list when loading fails
final class RefreshErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends List<? extends Certificate2>>> {
    public static final RefreshErrorMapper INSTANCE = new RefreshErrorMapper();

    @Override
    public final Single<List<Certificate2>> apply(Throwable it) {
        // The Throwable itself is not used; the empty list then fails the non-empty check in the
        // refresh effect, so a failed load causes no navigation.
        h.b(it, "it");
        return Single.just(CollectionsKt.emptyList());
    }
}
