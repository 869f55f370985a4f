package vpn.kit.feature.scanner.presentation;

import b.e.b.h;

// Adapts a one-argument function to a subscription consumer.
final class ActionConsumer implements io.reactivex.functions.Consumer {

    /**
     * Delegates every received value to this function and discards the result.
     */
    private final b.e.a.b_2 action;

    ActionConsumer(b.e.a.b_2 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // The function's return value must not be null.
        h.a(action.a(value), "invoke(...)");
    }
}
