/*
 * Adapts CrashModule.provideCrashActions to a Factory: get() takes a SignalSource from the stored
 * provider and hands it to the static proxy, which calls the module and rejects a null result.
 * create() and the public constructor build the same thing.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.crash.navigation.CrashNavigator;
import vpn.kit.signal.SignalSource;

public final class CrashModule_ProvideActionsFactory
        implements Factory<CrashNavigator> {
    private final Provider<SignalSource> navigatorProvider;

    public CrashModule_ProvideActionsFactory(Provider<SignalSource> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public CrashNavigator get() {
        // Each call asks the provider again and yields a new navigator object.
        return proxyProvideCrashActions(navigatorProvider.get());
    }

    public static CrashModule_ProvideActionsFactory create(Provider<SignalSource> navigatorProvider) {
        return new CrashModule_ProvideActionsFactory(navigatorProvider);
    }

    /** Proxies {@link CrashModule#provideCrashActions(SignalSource)}. */
    public static CrashNavigator proxyProvideCrashActions(SignalSource navigator) {
        return Preconditions.checkNotNull(
                CrashModule.provideCrashActions(navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
