package vpn.kit.feature.dashboard.listener;

/**
 * The dashboard's routes: onReady to the empty dashboard, onError (with the throwable that caused
 * it) to the crash screen, onStart to the scanner, onStop to the disconnect dialog.
 */
public interface StatusListener {
    void onError(Throwable error);
    void onStart();
    void onStop();
    void onReady();
}
