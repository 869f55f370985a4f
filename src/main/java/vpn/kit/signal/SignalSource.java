package vpn.kit.signal;

/**
 * The requests the app answers (App routes each to a relay); SignalSource.Signals is the set of
 * signals a relay holder fires.
 */
public interface SignalSource {
    void connect();

    void disconnect();

    void pause();

    void resume();

    void stop();

    void reset();

    void disconnectCurrent();

    interface Signals {
        void signalPause();

        void signalDestroy();

        void signalCreate();

        void signalStop();

        void signalStart();

        void signalResume();
    }
}
