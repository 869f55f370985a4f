package vpn.kit.feature.scanner.presentation;

import b.e.b.o;
import b.r;

import vpn.kit.common.livedata.SingleLiveEvent;

// Function reference that posts the result into the wrapped event.
final class SuccessPoster extends b.e.b.g implements b.e.a.b_2 {

    /**
     * Wraps the event as the receiver of a one-argument postValue reference.
     */
    SuccessPoster(SingleLiveEvent event) {
        super(1, event);
    }

    @Override
    public final b.g.c_2 a() {
        return o.a(SingleLiveEvent.class);
    }

    @Override
    public Object a(Object o1) {
        // Forwards the completion unit into the event and returns unit, as the function contract
        // requires.
        post((r) o1);
        return r.a;
    }

    public final void post(r unit) {
        ((SingleLiveEvent) a).a(unit);
    }

    @Override
    public final String b() {
        return "postValue";
    }

    @Override
    public final String c() {
        return "postValue(Ljava/lang/Object;)V";
    }
}
