package vpn.kit.feature.scanner.presentation;

/**
 * Dependency-free provider; every get returns a new ScannerStubViewModel from one shared factory.
 */
public final class ScannerStubViewModelFactory
        implements dagger.a.c_2 {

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

    @Override
    public Object b() {
        return get();
    }
}
