/*
 * Supplies a VpnActionListener that turns dashboard connect and disconnect actions into connect()
 * and disconnect() calls on the given SignalSource.
 */
package vpn.kit.di;

import vpn.kit.feature.dashboard.listener.VpnActionListener;
import vpn.kit.signal.SignalSource;

public final class DashboardModule {

    public static final DashboardModule INSTANCE = new DashboardModule();

    private DashboardModule() {

    }

    /**
     * Each call returns a new listener bound to the SignalSource passed in; no state is shared
     * between listeners.
     */
    public static VpnActionListener provideDashboardActions(SignalSource navigator) {
        VpnActionListener actions = new VpnActionListener() {
            @Override
            public void onConnect() {
                navigator.connect();
            }

            @Override
            public void onDisconnect() {
                navigator.disconnect();
            }
        };
        return actions;
    }

}
