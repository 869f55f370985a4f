/*
 * Declares the injector subcomponent for ScannerFragment, with a Builder serving as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.scanner.ui.ScannerFragment;

public abstract class ScannerFragmentModule {

    public interface ScannerFragmentSubcomponent extends AndroidInjector<ScannerFragment> {

        interface Builder extends AndroidInjector.Factory<ScannerFragment> {

        }
    }

}
