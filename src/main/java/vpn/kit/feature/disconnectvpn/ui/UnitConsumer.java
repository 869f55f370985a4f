/*
 * Success handler that ignores the Unit result of the disconnect Single, shared as one instance.
 */
package vpn.kit.feature.disconnectvpn.ui;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class UnitConsumer<T> implements Consumer<Unit> {

	public static final UnitConsumer INSTANCE = new UnitConsumer();

	@Override
	public final void accept(Unit it) {
	}
}
