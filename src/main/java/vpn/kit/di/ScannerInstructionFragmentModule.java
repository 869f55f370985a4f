/*
 * Declares the injector subcomponent for ScannerInstructionFragment, whose Builder is the
 * AndroidInjector factory that creates it.
 */
package vpn.kit.di;

import dagger.android.AndroidInjector;

import vpn.kit.feature.scanner.ui.ScannerInstructionFragment;

public abstract class ScannerInstructionFragmentModule {

    public interface ScannerInstructionFragmentSubcomponent extends AndroidInjector<ScannerInstructionFragment> {

        interface Builder extends AndroidInjector.Factory<ScannerInstructionFragment> {

        }
    }

}
