/*
 * Provides a stateless Callable returning Unit that ErrorToUnitMapper uses to build its fallback
 * Single.
 */
package vpn.kit.di;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class UnitCallable<V> implements Callable {
    public static final UnitCallable INSTANCE = new UnitCallable();

    UnitCallable() {
    }

    public final void noop() {
    }

    // Always yields Unit.
    @Override
    public Object call() {
        noop();
        return Unit.INSTANCE;
    }
}
