/*
 * Dagger factory for CrashViewModel. Each get pulls a navigator from the provider and builds a new
 * view model through newInstance, and create just wraps a provider.
 */
package vpn.kit.feature.crash.presentation;

import dagger.internal.Factory;

import vpn.kit.feature.crash.navigation.CrashNavigator;

/**
 * Creates CrashViewModel instances from a navigator provider.
 */
public final class CrashViewModelFactory implements Factory<CrashViewModel> {
    private final javax.inject.Provider<CrashNavigator> navigatorProvider;

    public CrashViewModelFactory(javax.inject.Provider<CrashNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static CrashViewModel newInstance(CrashNavigator navigator) {
        return new CrashViewModel(navigator);
    }

    public static CrashViewModelFactory create(javax.inject.Provider<CrashNavigator> navigatorProvider) {
        return new CrashViewModelFactory(navigatorProvider);
    }

    public CrashViewModel get() {
        // Nothing is cached, so two get calls give two view models, each with the navigator
        // returned at its own call.
        return newInstance(navigatorProvider.get());
    }
}
