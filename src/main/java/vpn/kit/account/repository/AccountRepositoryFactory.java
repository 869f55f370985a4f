package vpn.kit.account.repository;

import dagger.a.c_2;

import javax.inject.Provider;

import vpn.kit.net.api.VpnCertificateApi;

public final class AccountRepositoryFactory implements c_2 {
    private final Provider<VpnCertificateApi> accountApiProvider;

    public AccountRepositoryFactory(Provider<VpnCertificateApi> provider) {
        this.accountApiProvider = provider;
    }

    public static AccountRepositoryFactory create(Provider<VpnCertificateApi> provider) {
        return new AccountRepositoryFactory(provider);
    }

    public AccountRepository createAccountRepository() {
        return AccountRepositoryFactory.newInstance(this.accountApiProvider.get());
    }

    public static AccountRepository newInstance(VpnCertificateApi vpnCertificateApi) {
        return new AccountRepository(vpnCertificateApi);
    }

    @Override
    public Object b() {
        return createAccountRepository();
    }
}
