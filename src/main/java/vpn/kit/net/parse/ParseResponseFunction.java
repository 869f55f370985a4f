/*
 * Reads a response body as text and wraps it in an Account, emitting an error with a fixed message
 * when reading or construction fails.
 */
package vpn.kit.net.parse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import vpn.kit.account.model.Account;

final class ParseResponseFunction<T, R> implements Function<ResponseBody, SingleSource<? extends Account>> {
    public static final ParseResponseFunction INSTANCE = new ParseResponseFunction();

    ParseResponseFunction() {
    }

    @Override
    public final Single<Account> apply(ResponseBody it) {
        try {
            // OkHttp's string reads the whole body into memory and closes it, so the body cannot
            // be read a second time.
            String body = it.string();
            return Single.just(new Account(body));
        } catch (Exception e) {
            // Subscribers see only this message; the caught exception is not attached to it.
            return Single.error(new Throwable("Received invalid VPN certificate. Unable to connect to the VPN network."));
        }
    }
}
