/*
 * Lets DashboardModule2's enable action turn a failure into a successful Unit result through
 * onErrorResumeNext.
 */
package vpn.kit.di;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.Unit;

// Replaces any error with a Single that emits Unit.
final class ErrorToUnitMapper<T, R> implements Function<Throwable, SingleSource<? extends Unit>> {
    /**
     * Holds no state, so one shared instance serves every subscriber.
     */
    public static final ErrorToUnitMapper INSTANCE = new ErrorToUnitMapper();

    ErrorToUnitMapper() {
    }

    @Override
    public final Single<Unit> apply(Throwable it) {
        // The Throwable is dropped; the new Single emits Unit once subscribed.
        return Single.fromCallable(UnitCallable.INSTANCE);
    }
}
