/*
 * Extends MutableLiveData with a shared pending flag that setValue and postValue raise, and that
 * observers registered through observe must clear before they are notified.
 */
package vpn.kit.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import b.e.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set or posted value to observers only once
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
	private final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
		h.b(owner, "owner");
		h.b(observer, "observer");
		super.observe(owner, new Observer<T>() {
			public final void onChanged(T value) {
				// The compare-and-set clears the flag as it reads it, so among several observers
				// only the first to run after a set receives the value, and the last value
				// replayed to a new subscriber is dropped.
				if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
					observer.onChanged(value);
				}
			}
		});
	}

	@Override
	public void setValue(T t) {
		this.pending.set(true);
		super.setValue(t);
	}

	@Override
	public void postValue(T t) {
		this.pending.set(true);
		super.postValue(t);
	}

	public final void postEmpty() {
		postValue(null);
	}

	public final void setEmpty() {
		setValue(null);
	}
}
