/*
 * Supplies a DisconnectVpnInteractor whose action is a Single that resets the App state and always
 * completes with Unit.
 */
package vpn.kit.di;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vpn.kit.App;
import vpn.kit.feature.disconnectvpn.interactor.DisconnectVpnInteractor;

public final class DisconnectVpnModule {

    public static final DisconnectVpnModule INSTANCE = new DisconnectVpnModule();

    private DisconnectVpnModule() {

    }

    public static DisconnectVpnInteractor provideDisconnectVpnInteractor(App app) {
        // fromCallable defers resetState() until subscription, and onErrorReturnItem turns any
        // exception it throws into Unit, so subscribers never see an error.
        final Function0<Single<Unit>> disconnectAction =
                () -> Single.fromCallable(() -> {
                    app.resetState();
                    return Unit.INSTANCE;
                })
                        .onErrorReturnItem(Unit.INSTANCE);

        return new DisconnectVpnInteractor(disconnectAction);
    }

}
