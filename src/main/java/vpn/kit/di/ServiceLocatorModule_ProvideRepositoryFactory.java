/*
 * Adapts ServiceLocatorModule.provideRepository to a Factory with no inputs, so one shared
 * instance serves every create() call.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vpn.kit.net.api.VpnCertificateApi;

public final class ServiceLocatorModule_ProvideRepositoryFactory
        implements Factory<VpnCertificateApi> {
    private static final ServiceLocatorModule_ProvideRepositoryFactory INSTANCE =
            new ServiceLocatorModule_ProvideRepositoryFactory();

    @Override
    public VpnCertificateApi get() {
        // The factory is shared, but each get() calls ApiClient.create again through the proxy,
        // which rejects a null result.
        return proxyProvideRepository();
    }

    public static ServiceLocatorModule_ProvideRepositoryFactory create() {
        return INSTANCE;
    }

    /** Proxies {@link ServiceLocatorModule#provideRepository()}. */
    public static VpnCertificateApi proxyProvideRepository() {
        return Preconditions.checkNotNull(
                ServiceLocatorModule.provideRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
