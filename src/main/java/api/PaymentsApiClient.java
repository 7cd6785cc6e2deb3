/*
 * Builds StreamingService instances for the billing host whose HTTP client keeps cookies, applies
 * fixed timeouts, tags each request with a User-Agent and can report every raw response to a
 * caller-supplied ResponseCallback. createServiceWithListener builds a fresh Gson, OkHttp client
 * and Retrofit on every call, and createService takes the same path with no listener. The inner
 * AuthCookieManager backs the client's cookie jar and, besides normal cookie storage, copies any
 * .auth cookie into shared preferences through the Context held by the outer instance, so that
 * context must still be usable whenever a response arrives.
 */
package api;

import android.content.Context;

import app.support.SharedPrefs;
import app.network.ResponseCallback;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PaymentsApiClient {

    String baseUrl = app.network2.Feeds.baseUrl("https://billing.media-host.example/api/v1/");


    /**
     * Read only by AuthCookieManager when it saves the session cookie, and kept referenced for as
     * long as this client or any service it built is alive.
     */
    Context context;

    public PaymentsApiClient(Context context) {
        this.context = context;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets the decoder accept relaxed JSON syntax instead of failing on it.
        gsonBuilder.setLenient();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        return gson;
    }


    public OkHttpClient createHttpClient(ResponseCallback responseCallback) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        CookieManager cookieManager = new AuthCookieManager();

        // Each client gets its own AuthCookieManager, so the in-memory cookie store belongs to one
        // built service and is not shared with others.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder()
                                .addHeader("User-Agent", "Android-Agent");

                        Request request = requestBuilder.build();


                        // The callback runs after the server replied but before the response
                        // travels back up the chain, so it sees every response; a null callback,
                        // as passed by createService, is skipped.
                        Response apiResponse = chain.proceed(request);

                        if (null != responseCallback)
                            responseCallback.onResponse(apiResponse);

                        return apiResponse;
                    }
                });

                // Connects and writes give up after 10 seconds and reads after 30; the logging
                // interceptor is added after the header interceptor, so it sees requests that
                // already carry the User-Agent.
                OkHttpClient httpClient = builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createLoggingInterceptor())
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
        return createServiceWithListener(null);
    }

    public StreamingService createServiceWithListener(ResponseCallback responseCallback) {


        return createRetrofit(createGson(), createHttpClient(responseCallback), baseUrl).create(StreamingService.class);
    }

    // Persists the .auth session cookie whenever a response sets it
    public class AuthCookieManager extends CookieManager {

        @Override
        public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
            // The base class stores the cookies first so the cookie jar keeps working, and the
            // loop below only adds a copy. Every Set-Cookie value starting with .auth= is passed
            // whole, attributes included, to shared preferences under cookie_auth; for example
            // ".auth=abc; path=/" is saved as that entire string.
            super.put(uri, responseHeaders);

            if (null != responseHeaders) {
                if (null != responseHeaders.get("Set-Cookie")) {
                    for (String value : responseHeaders.get("Set-Cookie")) {
                        if (value.startsWith(".auth=")) {
                            SharedPrefs.putString2(context, "cookie_auth", value);
                        }
                    }
                }
            }
        }

    }

}
