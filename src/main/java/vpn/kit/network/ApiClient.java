/*
 * Builds Retrofit clients wired for RxJava2 return types and Gson JSON conversion over an OkHttp
 * client with read and connect timeouts. create passes mask 7, which sets bits 1, 2 and 4, so
 * every call uses the configured base URL and 30-second timeouts.
 */
package vpn.kit.network;

import b.e.b.h;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ApiClient {

	public static final ApiClient INSTANCE = new ApiClient();

	private ApiClient() {
	}

	public static final <T> T create(Class<T> api) {
		h.b(api, "api");
		// Each call builds a new Retrofit and OkHttpClient; nothing is cached between calls.
		return createRetrofit$default(null, 0, 0, 7, null).create(api);
	}

	// Bits of defaultsMask select which arguments take their default value
	public static Retrofit createRetrofit$default(String baseUrl, long readTimeoutSeconds, long connectTimeoutSeconds, int defaultsMask, Object marker) {
		if ((defaultsMask & 1) != 0) {
			// The base URL comes from the vpn.kit.api.base system property, with a built-in
			// fallback when that property is unset.
			baseUrl = System.getProperty("vpn.kit.api.base", "http://203.0.113.10");
		}
		if ((defaultsMask & 2) != 0) {
			readTimeoutSeconds = 30;
		}
		if ((defaultsMask & 4) != 0) {
			connectTimeoutSeconds = 30;
		}
		return createRetrofit(baseUrl, readTimeoutSeconds, connectTimeoutSeconds);
	}

	public static final Retrofit createRetrofit(String baseUrl, long readTimeoutSeconds, long connectTimeoutSeconds) {
		h.b(baseUrl, "baseUrl");
		Retrofit.Builder builder = new Retrofit.Builder();
		// Retrofit's builder rejects a base URL that does not parse as an HTTP URL, throwing at
		// this call.
		builder.baseUrl(baseUrl);
		builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
		builder.addConverterFactory(GsonConverterFactory.create());
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		clientBuilder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
		clientBuilder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
		builder.client(clientBuilder.build());
		Retrofit retrofit = builder.build();
		h.a((Object) retrofit, "Retrofit.Builder().apply\u2026)\n        )\n    }.build()");
		return retrofit;
	}
}
