/*
 * Builds GetCertificatesUseCase objects for Dagger: get takes a VpnProfileManager from its
 * provider and hands it to DashboardModule2.createGetCertificatesUseCase, whose Single reads the
 * manager's profiles only when subscribed.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.dashboard.usecase.GetCertificatesUseCase;
import vpn.kit.legacy.profile.VpnProfileManager;

/**
 * Supplies GetCertificatesUseCase instances whose Single emits the manager's profiles as certificates.
 */
public final class ProfileListUseCaseFactory implements Factory<GetCertificatesUseCase> {
    private final Provider<VpnProfileManager> managerProvider;

    public ProfileListUseCaseFactory(Provider<VpnProfileManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static ProfileListUseCaseFactory create(Provider<VpnProfileManager> managerProvider) {
        return new ProfileListUseCaseFactory(managerProvider);
    }

    /**
     * A new use case is made on each call, capturing the given manager; checkNotNull throws
     * NullPointerException with the shown message on a null result.
     */
    public static GetCertificatesUseCase provideProfileListUseCase(VpnProfileManager manager) {
        return Preconditions.checkNotNull(DashboardModule2.createGetCertificatesUseCase(manager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GetCertificatesUseCase get() {
        return provideProfileListUseCase(this.managerProvider.get());
    }
}
