/*
 * Sets the dialog's public interactor field directly, so it must run before the dialog's positive
 * button is tapped.
 */
package vpn.kit.feature.disconnectvpn.ui;

import vpn.kit.feature.disconnectvpn.interactor.DisconnectVpnInteractor;

public final class DialogInjector {

	public static void injectInteractor(DisconnectVpnDialog instance, DisconnectVpnInteractor interactor) {
		instance.interactor = interactor;
	}
}
