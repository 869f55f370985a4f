package vpn.kit.common.relay;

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

        public final <T> com.b.a.b_2<T> create() {
            return new com.b.a.b_2<>();
        }
    }
}
