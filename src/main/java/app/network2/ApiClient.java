/*
 * Builds a Retrofit implementation of SportsApi. createApiService first makes a Gson for JSON
 * mapping, then an OkHttp client, then a Retrofit instance from both, and finally asks Retrofit
 * for the interface. The client's interceptor rewrites every outgoing request to add the api_key
 * query parameter and a User-Agent header. Each call to createApiService builds a fresh Gson,
 * client and Retrofit. The only state the calls share is the baseUrl and apiKey fields.
 */
package app.network2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import app.json.JsonConverterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * createApiService passes this value to Retrofit, which rejects a base URL whose path does not
     * end in "/", so it must keep its trailing slash.
     */
    String baseUrl = Feeds.baseUrl("https://sports-api.example/production/");
    /**
     * The interceptor reads this field on each request, not when the client is built, so a later
     * change reaches requests from clients that already exist.
     */
    String apiKey = "YOUR_API_KEY";

    public Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Maps camelCase Java fields to underscore JSON keys, e.g. a field seasonId reads the key
        // "season_id".
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    public OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs once per call, before OkHttp sends it, because it is registered
                        // with addInterceptor.
                        Request original = chain.request();

                        // Add the API key query parameter and the User-Agent header
                        HttpUrl url = original.url()
                                .newBuilder()
                                .addQueryParameter("api_key", apiKey)
                                .build();

                        // header() replaces any User-Agent already on the request rather than
                        // adding a second one.
                        Request.Builder requestBuilder = original.newBuilder()
                                .header("User-Agent", "Android-Agent")
                                .url(url);

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                });

        // Set custom timeout
        builder.connectTimeout(40, TimeUnit.SECONDS);
        // A write timeout is not set here, so OkHttp's default applies.
        builder.readTimeout(40, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * The converter turns response bodies into the model types, and the RxJava2 adapter lets
     * SportsApi methods return Observable.
     */
    public Retrofit createRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(JsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        return retrofit;
    }

    public SportsApi createApiService() {
        Gson gson = createGson();
        OkHttpClient okHttpClient = createHttpClient();
        Retrofit retrofit = createRetrofit(gson, okHttpClient, baseUrl);

        SportsApi userApi = retrofit.create(SportsApi.class);
        return userApi;
    }

}
