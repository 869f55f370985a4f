/*
 * Declares the injector subcomponent for CrashFragment, with a Builder acting as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.crash.ui.CrashFragment;

public abstract class CrashFragmentModule {

    public interface CrashFragmentSubcomponent extends AndroidInjector<CrashFragment> {
        interface Builder extends AndroidInjector.Factory<CrashFragment> {

        }
    }

}
