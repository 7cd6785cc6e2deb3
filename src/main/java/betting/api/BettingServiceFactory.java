/*
 * Builds a Retrofit client for the betting API. createService makes a Gson with snake_case field
 * mapping and an OkHttp client, then passes both with the base URL into createRetrofit and asks
 * Retrofit for a BettingApi implementation. Every createService call builds new instances, because
 * nothing is cached.
 */
package betting.api;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Interceptor;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class BettingServiceFactory {
    // Base URL to the backend services.
    String baseUrl = app.network2.Feeds.baseUrl("https://betting-feed.example/production/");

    public Gson createGson() {
        GsonBuilder gb = new GsonBuilder();
        // Maps a Java field such as oddsValue to the JSON key odds_value.
        gb.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        return gb.create();
    }

    public OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // Sends every request with a fixed User-Agent header.
                        return chain.proceed(chain.request().newBuilder().addHeader("User-Agent", "Android-Agent").build());
                    }
                })
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit createRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    public BettingApi createService() {
        Gson gson = createGson();
        OkHttpClient httpClient = createHttpClient();
        Retrofit retrofit = createRetrofit(gson, httpClient, baseUrl);

        return retrofit.create(BettingApi.class);
    }
}
