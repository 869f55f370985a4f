package vpn.kit.feature.dashboard.listener;

/**
 * Lifecycle callbacks of the VPN; onError receives the throwable that caused the failure.
 */
public interface StatusListener {
    void onError(Throwable error);
    void onStart();
    void onStop();
    void onReady();
}
