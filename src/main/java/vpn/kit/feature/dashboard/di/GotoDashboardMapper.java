/*
 * Ends the GotoDashboardEmpty chain without a follow-up action; the navigator's onReady call
 * happens earlier, in the view model's doOnNext.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GotoDashboardMapper<T, R> implements Function<DashboardAction.GotoDashboardEmpty, Observable<? extends DashboardAction>> {
    public static final GotoDashboardMapper INSTANCE = new GotoDashboardMapper();

    GotoDashboardMapper() {
    }

    @Override
    public final Observable<DashboardAction> apply(DashboardAction.GotoDashboardEmpty it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // An empty observable completes at once, so flatMap adds no action to the stream.
        return Observable.empty();
    }
}
