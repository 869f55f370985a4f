/*
 * Builds DisableCertificateUseCase objects for Dagger by handing a provided App to
 * DashboardModule2.createAppActionUseCase and checking that the result is not null.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.App;
import vpn.kit.feature.dashboard.usecase.DisableCertificateUseCase;

/**
 * Supplies DisableCertificateUseCase instances that reset the App state when run.
 */
public final class AppActionFactory implements Factory<DisableCertificateUseCase> {
    /**
     * Read once per get call; the factory keeps no App of its own.
     */
    private final Provider<App> appProvider;

    public AppActionFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    public static AppActionFactory create(Provider<App> appProvider) {
        return new AppActionFactory(appProvider);
    }

    /**
     * Static path for callers that already hold an App; throws NullPointerException with the given
     * message if the module returns null.
     */
    public static DisableCertificateUseCase provideAppActionUseCase(App app) {
        return Preconditions.checkNotNull(DashboardModule2.createAppActionUseCase(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DisableCertificateUseCase get() {
        return provideAppActionUseCase(this.appProvider.get());
    }
}
