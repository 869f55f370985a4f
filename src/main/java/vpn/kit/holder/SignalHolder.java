/*
 * A single signal with no value: signal posts an empty event on the relay, and observers reach it
 * through getRelay.
 */
package vpn.kit.holder;

import vpn.kit.common.livedata.SingleLiveEvent;

public final class SignalHolder {
    private final SingleLiveEvent<Void> relay = new SingleLiveEvent<>();

    public void signal() {
        relay.postEmpty();
    }

    public SingleLiveEvent<Void> getRelay() {
        return relay;
    }
}
