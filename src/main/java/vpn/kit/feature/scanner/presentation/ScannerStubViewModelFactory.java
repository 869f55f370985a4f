/*
 * Dagger factory for ScannerStubViewModel. The holder class creates the single factory instance on
 * the first getInstance call, and each get returns a new view model.
 */
package vpn.kit.feature.scanner.presentation;

import dagger.internal.Factory;

public final class ScannerStubViewModelFactory
        implements Factory<ScannerStubViewModel> {

    private static final class Holder {

        private static final ScannerStubViewModelFactory INSTANCE = new ScannerStubViewModelFactory();
    }

    public static ScannerStubViewModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ScannerStubViewModel newInstance() {
        return new ScannerStubViewModel();
    }

    public ScannerStubViewModel get() {
        return newInstance();
    }
}
