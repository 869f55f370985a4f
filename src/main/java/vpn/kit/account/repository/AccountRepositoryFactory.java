/*
 * Dagger factory that builds AccountRepository instances from a provider of the certificate API.
 */
package vpn.kit.account.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vpn.kit.net.api.VpnCertificateApi;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
    private final Provider<VpnCertificateApi> accountApiProvider;

    public AccountRepositoryFactory(Provider<VpnCertificateApi> provider) {
        this.accountApiProvider = provider;
    }

    public static AccountRepositoryFactory create(Provider<VpnCertificateApi> provider) {
        return new AccountRepositoryFactory(provider);
    }

    /**
     * Asks the provider for an API on every call and wraps it in a new repository, so no instance
     * is cached here.
     */
    public AccountRepository get() {
        return AccountRepositoryFactory.newInstance(this.accountApiProvider.get());
    }

    public static AccountRepository newInstance(VpnCertificateApi vpnCertificateApi) {
        return new AccountRepository(vpnCertificateApi);
    }
}
