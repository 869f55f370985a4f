package vpn.kit.feature.dashboard.empty;

import a.a.d.e;
import a.a.e_2;

import b.e.b.h;

/**
 * Maps a scanning action to an empty stream, so no follow-up action reaches the reducer.
 */
final class ScanningActionMapper<T, R> implements e {
    public static final ScanningActionMapper INSTANCE = new ScanningActionMapper();

    public final e_2<DashboardEmptyAction> a(DashboardEmptyAction.GotoScanningAction it) {
        h.b(it, "it");
        return e_2.d();
    }

    @Override
    public Object a(Object action) {
        return a((DashboardEmptyAction.GotoScanningAction) action);
    }
}
