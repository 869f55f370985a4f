package vpn.kit.feature.disconnectvpn.ui;

import a.a.d.d_2;

import b.r;

/**
 * Success callback for the disconnect stream. The result value carries nothing and is dropped.
 */
final class UnitConsumer<T> implements d_2<r> {

	public static final UnitConsumer INSTANCE = new UnitConsumer();

	@Override
	public final void a(r it) {
	}
}
