/*
 * Turns each GotoScanningAction into an empty Observable once the navigator has been called, so
 * the scanning effect emits no actions.
 */
package vpn.kit.feature.dashboard.empty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import b.e.b.h;

final class ScanningActionMapper<T, R> implements Function {
    public static final ScanningActionMapper INSTANCE = new ScanningActionMapper();

    public final Observable<DashboardEmptyAction> apply(DashboardEmptyAction.GotoScanningAction it) {
        h.b(it, "it");
        return Observable.empty();
    }

    @Override
    public Object apply(Object action) {
        return apply((DashboardEmptyAction.GotoScanningAction) action);
    }
}
