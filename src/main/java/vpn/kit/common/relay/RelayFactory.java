package vpn.kit.common.relay;

import com.jakewharton.rxrelay2.PublishRelay;

/**
 * Makes the relays the view models take their actions and events through.
 */
public final class RelayFactory {
    public static final Companion Companion = new Companion();

    private RelayFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call makes a new relay; a subscriber gets only values accepted after it subscribes.
         */
        public final <T> PublishRelay<T> create() {
            return PublishRelay.create();
        }
    }
}
