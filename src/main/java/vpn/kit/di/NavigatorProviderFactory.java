/*
 * Supplies StatusListener objects for Dagger by passing the provided Navigator to
 * DashboardModule2.createStatusListener, which turns status callbacks into navigation calls.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.dashboard.listener.StatusListener;
import vpn.kit.navigation.Navigator;

public final class NavigatorProviderFactory implements Factory<StatusListener> {
    private final Provider<Navigator> navigatorProvider;

    public NavigatorProviderFactory(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static NavigatorProviderFactory create(Provider<Navigator> navigatorProvider) {
        return new NavigatorProviderFactory(navigatorProvider);
    }

    /**
     * Returns a new listener bound to the given navigator; a null result would raise
     * NullPointerException with the message shown.
     */
    public static StatusListener provideNavigator(Navigator navigator) {
        return Preconditions.checkNotNull(DashboardModule2.createStatusListener(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatusListener get() {
        return provideNavigator(this.navigatorProvider.get());
    }
}
