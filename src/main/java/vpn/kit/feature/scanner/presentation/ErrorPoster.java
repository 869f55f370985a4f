/*
 * Wraps a SingleLiveEvent as a one-argument function that posts a Throwable into it and returns
 * Unit. ScannerViewModel passes it through ActionConsumer as the error callback of its scan
 * subscription.
 */
package vpn.kit.feature.scanner.presentation;

import b.e.b.o;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;

import vpn.kit.common.livedata.SingleLiveEvent;

// Function reference that posts the error into the wrapped event.
final class ErrorPoster extends b.e.b.g implements b.e.a.b_2 {

    ErrorPoster(SingleLiveEvent event) {
        super(1, event);
    }

    @Override
    public final KDeclarationContainer a() {
        return o.a(SingleLiveEvent.class);
    }

    @Override
    public Object a(Object o1) {
        post((Throwable) o1);
        return Unit.INSTANCE;
    }

    public final void post(Throwable error) {
        ((SingleLiveEvent) a).postValue(error);
    }

    @Override
    public final String b() {
        return "postValue";
    }

    @Override
    public final String c() {
        // JVM descriptor of postValue: one Object parameter, void return.
        return "postValue(Ljava/lang/Object;)V";
    }
}
