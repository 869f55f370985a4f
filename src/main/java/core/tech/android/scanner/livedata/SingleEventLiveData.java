package core.tech.android.scanner.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import b.e.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each value set on it at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    /**
     * Set by each new value and cleared by the first delivery, so a value is seen once even across
     * re-subscription.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        h.b(owner, "owner");
        h.b(observer, "observer");

        // Every registered observer shares one flag; whichever runs first wins and the rest are
        // skipped.
        super.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged((T) t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Must be set before the superclass dispatches, or the wrapper would drop the value.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Emits a null value to the observer.
     */
    public final void clearValue() {
        // Sets pending too, so the observer does get the null once.
        setValue(null);
    }

    /**
     * Emits an event that carries no value.
     */
    public final void call() {
        clearValue();
    }


}
