/*
 * Mapping function for the crash effect: every GotoFinish becomes an empty Observable, so the
 * flatMap emits nothing. apply casts its input, so any other type throws ClassCastException.
 */
package vpn.kit.feature.crash.presentation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import b.e.b.h;

final class EmptyOnGotoFinish<T, R> implements Function {
    public static final EmptyOnGotoFinish INSTANCE = new EmptyOnGotoFinish<>();

    public final Observable<CrashAction> a(CrashAction.GotoFinish it) {
        h.b(it, "it");
        return Observable.empty();
    }

    @Override
    public Object apply(Object o) {
        return a((CrashAction.GotoFinish) o);
    }
}
