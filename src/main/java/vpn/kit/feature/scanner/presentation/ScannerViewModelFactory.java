/*
 * Dagger factory that builds a ScannerViewModel from an AccountRepository and an AccountLookup.
 * The providers are kept and queried on each get, so every get returns a new view model wired with
 * whatever instances the providers give at that moment.
 */
package vpn.kit.feature.scanner.presentation;

import dagger.internal.Factory;

import vpn.kit.account.repository.AccountRepository;
import vpn.kit.feature.scanner.usecase.AccountLookup;

public final class ScannerViewModelFactory
        implements Factory<ScannerViewModel> {

    private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

    private final javax.inject.Provider<AccountLookup> saveAccountInteractorProvider;

    public ScannerViewModelFactory(javax.inject.Provider<AccountRepository> accountRepositoryProvider,
                                   javax.inject.Provider<AccountLookup> saveAccountInteractorProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.saveAccountInteractorProvider = saveAccountInteractorProvider;
    }

    /**
     * Direct construction for callers that already hold both dependencies.
     */
    public static ScannerViewModel create(AccountRepository accountRepository,
                                  AccountLookup saveAccountInteractor) {
        return new ScannerViewModel(accountRepository, saveAccountInteractor);
    }

    /**
     * Static creator for the factory itself.
     */
    public static ScannerViewModelFactory create(javax.inject.Provider<AccountRepository> accountRepositoryProvider,
                                         javax.inject.Provider<AccountLookup> saveAccountInteractorProvider) {
        return new ScannerViewModelFactory(accountRepositoryProvider, saveAccountInteractorProvider);
    }

    public ScannerViewModel get() {
        // Both providers are queried afresh here, repository first.
        return create(accountRepositoryProvider.get(), saveAccountInteractorProvider.get());
    }
}
