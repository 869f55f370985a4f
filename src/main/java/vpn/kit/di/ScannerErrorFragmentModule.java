/*
 * Declares the injector subcomponent for ScannerErrorFragment, with a Builder acting as its
 * AndroidInjector factory.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.scanner.ui.ScannerErrorFragment;

public abstract class ScannerErrorFragmentModule {

    public interface ScannerErrorFragmentSubcomponent extends AndroidInjector<ScannerErrorFragment> {

        interface Builder extends AndroidInjector.Factory<ScannerErrorFragment> {

        }
    }

}
