/*
 * Ends the GotoDiscovery chain without a follow-up action; the navigator's onStop call happens
 * earlier, in the view model's doOnNext.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GotoDiscoveryMapper<T, R> implements Function<DashboardAction.GotoDiscovery, Observable<? extends DashboardAction>> {
    public static final GotoDiscoveryMapper INSTANCE = new GotoDiscoveryMapper();

    GotoDiscoveryMapper() {
    }

    @Override
    public final Observable<DashboardAction> apply(DashboardAction.GotoDiscovery it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // An empty observable completes at once, so flatMap adds no action to the stream.
        return Observable.empty();
    }
}
