/*
 * Builds a Retrofit-backed StreamingService whose requests go to one base URL, decode JSON with
 * snake_case field mapping and carry an added User-Agent header. createService drives the chain:
 * createGson and createHttpClient each build a fresh component, createRetrofit wires them to the
 * base URL, and Retrofit generates the interface implementation. Nothing is cached, so every
 * createService call yields a new OkHttp client and Retrofit instance.
 */
package api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;

public class AccountApiClient {

    /**
     * Resolved when the instance is created; Retrofit rejects a base URL that does not end in a
     * slash, so the returned value must keep the trailing one.
     */
    String baseUrl = app.network2.Feeds.baseUrl("https://portal.media-host.example/api/v1/");


    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Maps a Java field such as customerId to the JSON key customer_id in both directions.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        return gson;
    }


    public OkHttpClient createHttpClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder()
                                .addHeader("User-Agent", "Android-Agent");

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return httpClient;
    }


    public Retrofit createRetrofit(Gson gson, OkHttpClient httpClient, String baseUrl) {



        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public StreamingService createService() {
        return createRetrofit(createGson(), createHttpClient(), baseUrl).create(StreamingService.class);
    }


}
