package vpn.kit.account.repository;

import a.a.i_2;

import vpn.kit.account.model.Account;
import vpn.kit.net.api.VpnCertificateApi;
import vpn.kit.net.parse.CertificateParser;

import b.e.b.h;

public final class AccountRepository {
    private final VpnCertificateApi accountApi;

    public AccountRepository(VpnCertificateApi vpnCertificateApi) {
        h.b(vpnCertificateApi, "accountApi");
        this.accountApi = vpnCertificateApi;
    }

    public final i_2<Account> fetchAccount(String url) {
        h.b(url, "url");
        return new CertificateParser(this.accountApi.fetchCertificate(url)).parse();
    }
}
