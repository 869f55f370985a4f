package vpn.kit.feature.dashboard.empty;

import a.a.d.e;
import a.a.i_2;
import a.a.k;

import b.a.g;
import b.e.b.h;

import java.util.List;

import vpn.kit.common.model.data.Certificate2;

// Falls back to an empty certificate list when loading fails
final class RefreshErrorMapper<T, R> implements e<Throwable, k<? extends List<? extends Certificate2>>> {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final RefreshErrorMapper INSTANCE = new RefreshErrorMapper();

    @Override
    public final i_2<List<Certificate2>> a(Throwable it) {
        h.b(it, "it");
        return i_2.a(g.a());
    }
}
