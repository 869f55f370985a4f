package com.b.a;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observer;

/**
 * Stand-in for the shrunk name of RxRelay's PublishRelay: a relay that hands every value to its
 * current observers; a(value) is accept(value).
 */
public final class b_2<T> extends Relay<T> {
    private final PublishRelay<T> relay = PublishRelay.create();

    public void a(T value) {
        accept(value);
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
