/*
 * Declares the injector subcomponent for ErrorInternetFragment, with a Builder that serves as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.errorinternet.ui.ErrorInternetFragment;

public abstract class ErrorInternetFragmentModule {

    public interface ErrorInternetFragmentSubcomponent extends AndroidInjector<ErrorInternetFragment> {
        interface Builder extends AndroidInjector.Factory<ErrorInternetFragment> {

        }
    }

}
