package vpn.kit.account.repository;

import dagger.a.c_2;

import javax.a.a_2;

import vpn.kit.net.api.VpnCertificateApi;

public final class AccountRepositoryFactory implements c_2 {
    private final a_2<VpnCertificateApi> accountApiProvider;

    public AccountRepositoryFactory(a_2<VpnCertificateApi> provider) {
        this.accountApiProvider = provider;
    }

    public static AccountRepositoryFactory create(a_2<VpnCertificateApi> provider) {
        return new AccountRepositoryFactory(provider);
    }

    public AccountRepository createAccountRepository() {
        return AccountRepositoryFactory.newInstance(this.accountApiProvider.b());
    }

    public static AccountRepository newInstance(VpnCertificateApi vpnCertificateApi) {
        return new AccountRepository(vpnCertificateApi);
    }

    @Override
    public Object b() {
        return createAccountRepository();
    }
}
