/*
 * Builds DeleteCertificateUseCase objects for Dagger: get takes a VpnProfileManager from its
 * provider and lets DashboardModule2.createDeleteCertificateUseCase wrap it in a use case whose
 * action deletes the profile matching a certificate's UUID.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.dashboard.usecase.DeleteCertificateUseCase;
import vpn.kit.legacy.profile.VpnProfileManager;

/**
 * Supplies DeleteCertificateUseCase instances whose action deletes the matching profile, not just
 * disconnecting it.
 */
public final class DisconnectUseCaseFactory implements Factory<DeleteCertificateUseCase> {
    private final Provider<VpnProfileManager> managerProvider;

    public DisconnectUseCaseFactory(Provider<VpnProfileManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DisconnectUseCaseFactory create(Provider<VpnProfileManager> managerProvider) {
        return new DisconnectUseCaseFactory(managerProvider);
    }

    /**
     * Creates a new use case on every call; if the module returned null, checkNotNull would throw
     * NullPointerException with the message shown.
     */
    public static DeleteCertificateUseCase provideDisconnectUseCase(VpnProfileManager manager) {
        return Preconditions.checkNotNull(DashboardModule2.createDeleteCertificateUseCase(manager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeleteCertificateUseCase get() {
        return provideDisconnectUseCase(this.managerProvider.get());
    }
}
