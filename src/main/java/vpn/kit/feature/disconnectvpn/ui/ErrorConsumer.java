package vpn.kit.feature.disconnectvpn.ui;

import a.a.d.d_2;

/**
 * Error callback that drops disconnect failures on purpose, so they never reach the default error
 * handler.
 */
final class ErrorConsumer<T> implements d_2<Throwable> {

	public static final ErrorConsumer INSTANCE = new ErrorConsumer();

	@Override
	public final void a(Throwable it) {
	}
}
