package vpn.kit.common.livedata;

import androidx.lifecycle.o;
import androidx.lifecycle.t;
import androidx.lifecycle.u;

import b.e.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set or posted value to observers only once
public final class SingleLiveEvent<T> extends t<T> {
	private final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void a(o owner, final u<? super T> observer) {
		h.b(owner, "owner");
		h.b(observer, "observer");
		super.a(owner, new u<T>() {
			public final void a(T value) {
				if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
					observer.a(value);
				}
			}
		});
	}

	@Override
	public void a(T t) {
		this.pending.set(true);
		super.a(t);
	}

	@Override
	public void b(T t) {
		this.pending.set(true);
		super.b(t);
	}

	public final void postEmpty() {
		b(null);
	}

	public final void setEmpty() {
		a(null);
	}
}
