/*
 * Adapts DashboardModule.provideDashboardActions to a Factory: get() fetches a SignalSource from
 * the provider and passes it through the static proxy, which calls the module and rejects a null
 * result.
 */
package vpn.kit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vpn.kit.feature.dashboard.listener.VpnActionListener;
import vpn.kit.signal.SignalSource;

public final class DashboardModule_ProvideActionsFactory
        implements Factory<VpnActionListener> {
    /**
     * Consulted once per get(), never at construction.
     */
    private final Provider<SignalSource> navigatorProvider;

    public DashboardModule_ProvideActionsFactory(Provider<SignalSource> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public VpnActionListener get() {
        return proxyProvideDashboardActions(navigatorProvider.get());
    }

    public static DashboardModule_ProvideActionsFactory create(Provider<SignalSource> navigatorProvider) {
        return new DashboardModule_ProvideActionsFactory(navigatorProvider);
    }

    /** Proxies {@link DashboardModule#provideDashboardActions(SignalSource)}. */
    public static VpnActionListener proxyProvideDashboardActions(SignalSource navigator) {
        // Throws NullPointerException with this message if the module returns null, which
        // provideDashboardActions never does since it always builds a new listener.
        return Preconditions.checkNotNull(
                DashboardModule.provideDashboardActions(navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
