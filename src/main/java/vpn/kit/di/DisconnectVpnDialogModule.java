/*
 * Declares the injector subcomponent for DisconnectVpnDialog, with a Builder acting as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.disconnectvpn.ui.DisconnectVpnDialog;

public abstract class DisconnectVpnDialogModule {

    public interface DisconnectVpnDialogSubcomponent extends AndroidInjector<DisconnectVpnDialog> {
        interface Builder extends AndroidInjector.Factory<DisconnectVpnDialog> {}
    }

}
