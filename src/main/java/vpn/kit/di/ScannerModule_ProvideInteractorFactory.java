/*
 * Adapts ScannerModule.provideInteractor to a Factory: get() takes an App and a VpnProfileManager
 * from their providers, in that order, and passes them through a static proxy that rejects a null
 * result. create() is equivalent to the constructor.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.App;
import vpn.kit.feature.scanner.usecase.AccountLookup;
import vpn.kit.legacy.profile.VpnProfileManager;

public final class ScannerModule_ProvideInteractorFactory
        implements Factory<AccountLookup> {
    private final Provider<App> appProvider;

    private final Provider<VpnProfileManager> managerProvider;

    public ScannerModule_ProvideInteractorFactory(
            Provider<App> appProvider, Provider<VpnProfileManager> managerProvider) {
        this.appProvider = appProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public AccountLookup get() {
        // Both providers are consulted on every call, and each call yields a new AccountLookup
        // with its own action.
        return proxyProvideInteractor(appProvider.get(), managerProvider.get());
    }

    public static ScannerModule_ProvideInteractorFactory create(
            Provider<App> appProvider, Provider<VpnProfileManager> managerProvider) {
        return new ScannerModule_ProvideInteractorFactory(appProvider, managerProvider);
    }

    /** Proxies {@link ScannerModule#provideInteractor(App, VpnProfileManager)}. */
    public static AccountLookup proxyProvideInteractor(App app, VpnProfileManager manager) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                ScannerModule.provideInteractor(app, manager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
