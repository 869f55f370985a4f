package vpn.kit.feature.scanner.presentation;

import vpn.kit.account.repository.AccountRepository;
import vpn.kit.feature.scanner.usecase.AccountLookup;

/**
 * Resolves both dependencies from their providers on each get, so every call yields a new
 * ScannerViewModel.
 */
public final class ScannerViewModelFactory
        implements dagger.a.c_2 {

    private final javax.a.a_2<AccountRepository> accountRepositoryProvider;

    private final javax.a.a_2<AccountLookup> saveAccountInteractorProvider;

    public ScannerViewModelFactory(javax.a.a_2<AccountRepository> accountRepositoryProvider,
                                   javax.a.a_2<AccountLookup> saveAccountInteractorProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.saveAccountInteractorProvider = saveAccountInteractorProvider;
    }

    /**
     * Static path for building the model directly from already-resolved dependencies.
     */
    public static ScannerViewModel create(AccountRepository accountRepository,
                                  AccountLookup saveAccountInteractor) {
        return new ScannerViewModel(accountRepository, saveAccountInteractor);
    }

    public static ScannerViewModelFactory create(javax.a.a_2<AccountRepository> accountRepositoryProvider,
                                         javax.a.a_2<AccountLookup> saveAccountInteractorProvider) {
        return new ScannerViewModelFactory(accountRepositoryProvider, saveAccountInteractorProvider);
    }

    public ScannerViewModel get() {
        return create(accountRepositoryProvider.b(), saveAccountInteractorProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}
