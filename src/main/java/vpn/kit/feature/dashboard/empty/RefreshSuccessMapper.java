package vpn.kit.feature.dashboard.empty;

import a.a.d.e;
import a.a.e_2;

import b.e.b.h;

import java.util.List;

import vpn.kit.common.model.data.Certificate2;

/**
 * Turns a finished load into an empty stream, so a refresh never feeds an action back into the
 * store.
 */
final class RefreshSuccessMapper<T, R> implements e {
    public static final RefreshSuccessMapper INSTANCE = new RefreshSuccessMapper();

    public final e_2<DashboardEmptyAction> a(List<Certificate2> it) {
        h.b(it, "it");
        return e_2.d();
    }

    @Override
    public Object a(Object certificates) {
        return a((List) certificates);
    }
}
