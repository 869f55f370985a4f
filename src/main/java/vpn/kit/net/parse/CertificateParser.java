/*
 * Turns a pending certificate response into an Account by chaining ParseResponseFunction onto the
 * response Single; nothing is fetched or parsed until the result is subscribed.
 */
package vpn.kit.net.parse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import vpn.kit.account.model.Account;

public final class CertificateParser {
    private final Single<ResponseBody> response;

    public CertificateParser(Single<ResponseBody> response) {
        this.response = response;
    }

    public final Single<Account> parse() {
        // Errors from the response Single pass through unchanged; only bodies that fail to read or
        // convert get the parser's own error.
        Single certificate = this.response.flatMap(ParseResponseFunction.INSTANCE);
        return certificate;
    }
}
