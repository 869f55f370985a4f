/*
 * Dagger factory for ScannerErrorViewModel, kept as one lazily created instance by the holder
 * class; every get call still builds a new view model.
 */
package vpn.kit.feature.scanner.presentation;

import dagger.internal.Factory;

public final class ScannerErrorViewModelFactory
        implements Factory<ScannerErrorViewModel> {

    private static final class Holder {

        private static final ScannerErrorViewModelFactory INSTANCE = new ScannerErrorViewModelFactory();
    }

    public static ScannerErrorViewModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ScannerErrorViewModel newInstance() {
        return new ScannerErrorViewModel();
    }

    public ScannerErrorViewModel get() {
        return newInstance();
    }
}
