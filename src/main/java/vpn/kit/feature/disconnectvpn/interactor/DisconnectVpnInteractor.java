/*
 * Wraps a supplied function that builds the VPN disconnect Single. Each execute call invokes it
 * again, so every call returns a fresh Single that does nothing until subscribed.
 */
package vpn.kit.feature.disconnectvpn.interactor;

import io.reactivex.Single;

import b.e.b.h;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisconnectVpnInteractor {

	private final Function0<Single<Unit>> disconnectVpn;

	public DisconnectVpnInteractor(Function0<? extends Single<Unit>> disconnectVpnWorker) {
		h.b(disconnectVpnWorker, "disconnectVpnWorker");
		this.disconnectVpn = (Function0<Single<Unit>>) disconnectVpnWorker;
	}

	public final Single<Unit> execute() {
		return this.disconnectVpn.invoke();
	}
}
