/*
 * Ends each successful refresh without producing a follow-up action, so the refresh effect
 * contributes nothing back to the action stream.
 */
package vpn.kit.feature.dashboard.empty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import b.e.b.h;

import java.util.List;

import vpn.kit.common.model.data.Certificate2;

final class RefreshSuccessMapper<T, R> implements Function {
    public static final RefreshSuccessMapper INSTANCE = new RefreshSuccessMapper();

    public final Observable<DashboardEmptyAction> apply(List<Certificate2> it) {
        h.b(it, "it");
        return Observable.empty();
    }

    @Override
    public Object apply(Object certificates) {
        return apply((List) certificates);
    }
}
