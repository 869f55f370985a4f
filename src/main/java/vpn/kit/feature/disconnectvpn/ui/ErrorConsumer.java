/*
 * Error handler that discards every Throwable it receives, so a failed disconnect has no visible
 * effect.
 */
package vpn.kit.feature.disconnectvpn.ui;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {

	public static final ErrorConsumer INSTANCE = new ErrorConsumer();

	@Override
	public final void accept(Throwable it) {
	}
}
