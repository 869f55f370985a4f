package vpn.kit.feature.dashboard.listener;

/**
 * The empty dashboard's routes: onConnect to the scanner, onDisconnect to the dashboard.
 */
public interface VpnActionListener {

    void onConnect();
    void onDisconnect();
}
