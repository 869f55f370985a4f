/*
 * Wraps a SingleLiveEvent as a one-argument function that posts a Unit into it and returns Unit.
 * ScannerViewModel passes it through ActionConsumer as the success callback, so a finished lookup
 * reaches navigateEvent.
 */
package vpn.kit.feature.scanner.presentation;

import b.e.b.o;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;

import vpn.kit.common.livedata.SingleLiveEvent;

// Function reference that posts the result into the wrapped event.
final class SuccessPoster extends b.e.b.g implements b.e.a.b_2 {

    SuccessPoster(SingleLiveEvent event) {
        super(1, event);
    }

    @Override
    public final KDeclarationContainer a() {
        return o.a(SingleLiveEvent.class);
    }

    @Override
    public Object a(Object o1) {
        // The cast expects Unit, which is what AccountLookup.fetch emits in the scan pipeline.
        post((Unit) o1);
        return Unit.INSTANCE;
    }

    public final void post(Unit unit) {
        ((SingleLiveEvent) a).postValue(unit);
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
