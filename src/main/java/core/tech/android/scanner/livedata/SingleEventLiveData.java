package core.tech.android.scanner.livedata;

import androidx.lifecycle.o;
import androidx.lifecycle.t;
import androidx.lifecycle.u;

import b.e.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each value set on it at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleEventLiveData<T> extends t<T> {

    /**
     * Set by each new value and cleared by the first delivery, so a value is seen once even across
     * re-subscription.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(final o owner, final u<? super T> observer) {
        h.b(owner, "owner");
        h.b(observer, "observer");

        // Every registered observer shares one flag; whichever runs first wins and the rest are
        // skipped.
        super.a(owner, new u() {
            @Override
            public final void a(Object t) {
                if (pending.compareAndSet(true, false)) {
                    observer.a((T) t);
                }
            }
        });
    }

    @Override
    public void b(T value) {
        // Must be set before the superclass dispatches, or the wrapper would drop the value.
        pending.set(true);
        super.b(value);
    }

    /**
     * Emits a null value to the observer.
     */
    public final void clearValue() {
        // Sets pending too, so the observer does get the null once.
        b(null);
    }


}
