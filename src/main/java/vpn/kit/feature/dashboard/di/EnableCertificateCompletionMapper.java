/*
 * Maps a finished certificate enable to a single Initialize action, so the dashboard reloads its
 * certificate list.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class EnableCertificateCompletionMapper<T, R> implements Function<Unit, Observable<? extends DashboardAction.Initialize>> {
    public static final EnableCertificateCompletionMapper INSTANCE = new EnableCertificateCompletionMapper();

    EnableCertificateCompletionMapper() {
    }

    @Override
    public final Observable<DashboardAction.Initialize> apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Emits one Initialize and completes. The Unit value carries no data and is used only in
        // the null check.
        return Observable.just(DashboardAction.Initialize.INSTANCE);
    }
}
