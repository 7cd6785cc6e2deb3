package betting.api;

import bf.a0_2;
import bf.e0_2;
import bf.w_2;

import c7.d_2;
import c7.f_2;
import c7.g_2;

import eg.u_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Each service built here gets its own HTTP client, JSON converter and Retrofit instance.
 */
public class BettingServiceFactory {
    // Base URL to the backend services.
    String baseUrl = "https://betting-feed.example/production/";

    public f_2 createGson() {
        g_2 gb = new g_2();
        // JSON keys are expected in lower case with underscores rather than matching the Java
        // field names.
        gb.c(d_2.LOWER_CASE_WITH_UNDERSCORES);

        return gb.b();
    }

    public a0_2 createHttpClient() {
        return new a0_2.a_2()
                .a(new w_2() {
                    @Override
                    public e0_2 a(w_2.a_2 chain) throws IOException {
                        // Sends every request with a fixed User-Agent header.
                        return chain.b(chain.k().i().a("User-Agent", "Android-Agent").b());
                    }
                })
                .Q(40, TimeUnit.SECONDS)
                .e(40, TimeUnit.SECONDS)
                .c();
    }

    public u_2 createRetrofit(f_2 gson, a0_2 okHttpClient, String baseUrl) {
        return new u_2.b_2()
                .b(fg.a_2.f(gson))
                .d(baseUrl)
                .g(okHttpClient)
                .a(n8.g_2.d())
                .e();
    }

    public BettingApi createService() {
        f_2 gson = createGson();
        a0_2 httpClient = createHttpClient();
        // The trailing slash on baseUrl keeps "production" in the path when relative endpoints
        // like "banners" are resolved against it.
        u_2 retrofit = createRetrofit(gson, httpClient, baseUrl);

        return retrofit.b(BettingApi.class);
    }
}
