/*
 * Declares the injector subcomponent for DashboardFragment, with a Builder serving as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.dashboard.ui.DashboardFragment;

public abstract class DashboardFragmentModule {

    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
        interface Builder extends AndroidInjector.Factory<DashboardFragment> {

        }
    }

}
