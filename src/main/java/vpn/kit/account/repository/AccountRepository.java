/*
 * Turns a URL into an Account by handing the certificate API's fetch result for that URL to a
 * CertificateParser and returning the Single its parse produces.
 */
package vpn.kit.account.repository;

import io.reactivex.Single;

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

    public final Single<Account> fetchAccount(String url) {
        h.b(url, "url");
        // A fresh parser is built for each call.
        return new CertificateParser(this.accountApi.fetchCertificate(url)).parse();
    }
}
