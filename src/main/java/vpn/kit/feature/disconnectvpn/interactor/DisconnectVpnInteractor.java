package vpn.kit.feature.disconnectvpn.interactor;

import a.a.i_2;

import b.e.b.h;
import b.r;

public final class DisconnectVpnInteractor {

	private final b.e.a.a_2<i_2<r>> disconnectVpn;

	/**
	 * Holds the worker provider and calls it again on every execute, so each call gets a fresh
	 * disconnect stream.
	 */
	public DisconnectVpnInteractor(b.e.a.a_2<? extends i_2<r>> disconnectVpnWorker) {
		h.b(disconnectVpnWorker, "disconnectVpnWorker");
		this.disconnectVpn = (b.e.a.a_2<i_2<r>>) (b.e.a.a_2) disconnectVpnWorker;
	}

	public final i_2<r> execute() {
		return this.disconnectVpn.invoke();
	}
}
