package vpn.kit.network;

import b.e.b.h;

import d.c_2;
import d.f;
import d.s;

import java.util.concurrent.TimeUnit;

import okhttp3.x;

public final class ApiClient {

	public static final ApiClient INSTANCE = new ApiClient();

	private ApiClient() {
	}

	public static final <T> T create(Class<T> api) {
		h.b(api, "api");
		return createRetrofit$default(null, 0, 0, 7, null).a(api);
	}

	// Bits of defaultsMask select which arguments take their default value
	public static s createRetrofit$default(String baseUrl, long readTimeoutSeconds, long connectTimeoutSeconds, int defaultsMask, Object marker) {
		if ((defaultsMask & 1) != 0) {
			baseUrl = "http://203.0.113.10";
		}
		if ((defaultsMask & 2) != 0) {
			readTimeoutSeconds = 30;
		}
		if ((defaultsMask & 4) != 0) {
			connectTimeoutSeconds = 30;
		}
		return createRetrofit(baseUrl, readTimeoutSeconds, connectTimeoutSeconds);
	}

	public static final s createRetrofit(String baseUrl, long readTimeoutSeconds, long connectTimeoutSeconds) {
		h.b(baseUrl, "baseUrl");
		s.a_2 builder = new s.a_2();
		builder.a(baseUrl);
		builder.a((c_2.a_2) d.a.a.h.a());
		builder.a((f.a_2) d.b.a.c_2.a());
		x.a_2 clientBuilder = new x.a_2();
		clientBuilder.b(readTimeoutSeconds, TimeUnit.SECONDS);
		clientBuilder.a(connectTimeoutSeconds, TimeUnit.SECONDS);
		builder.a(clientBuilder.a());
		s retrofit = builder.a();
		h.a((Object) retrofit, "Retrofit.Builder().apply\u2026)\n        )\n    }.build()");
		return retrofit;
	}
}
