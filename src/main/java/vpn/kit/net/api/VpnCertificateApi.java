/*
 * Declares a Retrofit GET whose Single emits the raw response body of a certificate request.
 */
package vpn.kit.net.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface VpnCertificateApi {
    @Headers({"client-request: True"})
    @GET
    Single<ResponseBody> fetchCertificate(@Url String url);
}
