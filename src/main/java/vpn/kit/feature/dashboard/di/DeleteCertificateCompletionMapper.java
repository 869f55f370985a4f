/*
 * Maps a finished certificate delete to a single Initialize action, so the dashboard reloads its
 * certificate list.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class DeleteCertificateCompletionMapper<T, R> implements Function<Unit, Observable<? extends DashboardAction.Initialize>> {
    public static final DeleteCertificateCompletionMapper INSTANCE = new DeleteCertificateCompletionMapper();

    DeleteCertificateCompletionMapper() {
    }

    @Override
    public final Observable<DashboardAction.Initialize> apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Emits one Initialize and completes. The Unit value carries no data and is used only in
        // the null check.
        return Observable.just(DashboardAction.Initialize.INSTANCE);
    }
}
