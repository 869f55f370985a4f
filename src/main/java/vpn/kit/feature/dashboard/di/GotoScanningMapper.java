/*
 * Ends the GotoScanning chain without a follow-up action; the navigator's onStart call happens
 * earlier, in the view model's doOnNext.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GotoScanningMapper<T, R> implements Function<DashboardAction.GotoScanning, Observable<? extends DashboardAction>> {
    public static final GotoScanningMapper INSTANCE = new GotoScanningMapper();

    GotoScanningMapper() {
    }

    @Override
    public final Observable<DashboardAction> apply(DashboardAction.GotoScanning it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // An empty observable completes at once, so flatMap adds no action to the stream.
        return Observable.empty();
    }
}
