/*
 * Produces EnableCertificateUseCase objects for Dagger: get pulls a VpnProfileManager from its
 * provider and passes it to DashboardModule2.createEnableCertificateUseCase, whose result is
 * checked for null before it is returned.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.dashboard.usecase.EnableCertificateUseCase;
import vpn.kit.legacy.profile.VpnProfileManager;

/**
 * Supplies EnableCertificateUseCase instances backed by the enable-certificate action.
 */
public final class ConnectUseCaseFactory implements Factory<EnableCertificateUseCase> {
    private final Provider<VpnProfileManager> managerProvider;

    public ConnectUseCaseFactory(Provider<VpnProfileManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static ConnectUseCaseFactory create(Provider<VpnProfileManager> managerProvider) {
        return new ConnectUseCaseFactory(managerProvider);
    }

    /**
     * Each call builds a new use case around the given manager; a null result raises
     * NullPointerException carrying the message shown instead of returning null.
     */
    public static EnableCertificateUseCase provideConnectUseCase(VpnProfileManager manager) {
        return Preconditions.checkNotNull(DashboardModule2.createEnableCertificateUseCase(manager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EnableCertificateUseCase get() {
        return provideConnectUseCase(this.managerProvider.get());
    }
}
