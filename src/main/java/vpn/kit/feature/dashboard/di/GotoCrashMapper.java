/*
 * Ends the GotoCrash chain without a follow-up action; the navigator's onError call happens
 * earlier, in the view model's doOnNext.
 */
package vpn.kit.feature.dashboard.di;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GotoCrashMapper<T, R> implements Function<DashboardAction.GotoCrash, Observable<? extends DashboardAction>> {
    public static final GotoCrashMapper INSTANCE = new GotoCrashMapper();

    GotoCrashMapper() {
    }

    @Override
    public final Observable<DashboardAction> apply(DashboardAction.GotoCrash it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // An empty observable completes at once, so flatMap adds no action to the stream.
        return Observable.empty();
    }
}
