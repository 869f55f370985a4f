/*
 * Adapts DisconnectVpnModule.provideDisconnectVpnInteractor to a Factory, taking the App from the
 * stored provider on every get() and passing it through a static proxy that rejects null.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.App;
import vpn.kit.feature.disconnectvpn.interactor.DisconnectVpnInteractor;

/**
 * Builds DisconnectVpnInteractor from an App provider.
 */
public final class DisconnectVpnModule_ProvideInteractorFactory
        implements Factory<DisconnectVpnInteractor> {
    private final Provider<App> appProvider;

    public DisconnectVpnModule_ProvideInteractorFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public DisconnectVpnInteractor get() {
        return proxyProvideDisconnectVpnInteractor(appProvider.get());
    }

    /** Proxies {@link DisconnectVpnModule#provideDisconnectVpnInteractor(App)}. */
    public static DisconnectVpnInteractor proxyProvideDisconnectVpnInteractor(App app) {
        // Throws NullPointerException with this message on a null result; the module always
        // returns a new interactor, so this only guards the contract.
        return Preconditions.checkNotNull(
                DisconnectVpnModule.provideDisconnectVpnInteractor(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
