/*
 * Declares the injector subcomponent for DashboardEmptyFragment; its Builder is the
 * AndroidInjector factory that creates it.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.dashboard.ui.empty.DashboardEmptyFragment;

public abstract class DashboardEmptyFragmentModule {

    public interface DashboardEmptyFragmentSubcomponent extends AndroidInjector<DashboardEmptyFragment> {
        interface Builder extends AndroidInjector.Factory<DashboardEmptyFragment> {

        }
    }

}
