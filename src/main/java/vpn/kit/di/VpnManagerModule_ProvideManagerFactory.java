/*
 * Adapts VpnManagerModule.provideVpnManager to a Factory: each get() takes the App from the
 * provider and passes it through a static proxy that rejects null.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.App;
import vpn.kit.legacy.profile.VpnProfileManager;

public final class VpnManagerModule_ProvideManagerFactory
        implements Factory<VpnProfileManager> {
    private final Provider<App> appProvider;

    public VpnManagerModule_ProvideManagerFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public VpnProfileManager get() {
        // Nothing is cached here, so each call constructs a separate VpnProfileManager.
        return proxyProvideVpnManager(appProvider.get());
    }

    public static VpnManagerModule_ProvideManagerFactory create(Provider<App> appProvider) {
        return new VpnManagerModule_ProvideManagerFactory(appProvider);
    }

    /** Proxies {@link VpnManagerModule#provideVpnManager(App)}. */
    public static VpnProfileManager proxyProvideVpnManager(App app) {
        // Throws NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(
                VpnManagerModule.provideVpnManager(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
