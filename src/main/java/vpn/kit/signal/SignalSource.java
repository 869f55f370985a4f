package vpn.kit.signal;

/**
 * The requests the app answers; App routes each to a relay.
 */
public interface SignalSource {
    /**
     * Requests carry no data, so tests count them by method name.
     */
    void connect();

    void disconnect();

    void pause();

    void resume();

    void stop();

    void reset();

    void disconnectCurrent();
}
