package vpn.kit.feature.dashboard.listener;

/**
 * Callbacks for user requests to connect or disconnect the VPN.
 */
public interface VpnActionListener {

    void onConnect();
    void onDisconnect();
}
