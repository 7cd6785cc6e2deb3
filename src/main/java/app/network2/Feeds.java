/*
 * Builds Retrofit services for the feed clients and works out the base URL each one uses. create
 * first asks baseUrl for the URL, which may move the fixed URL onto another server. It then wires
 * an OkHttp client that sets the User-Agent header, a plain-text converter ahead of the JSON one
 * and the RxJava 2 adapter.
 */
package app.network2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.json.JsonConverterFactory;

/**
 * The one setting that points the clients' fixed base URLs at another server, and the Retrofit
 * set-up of the feed clients written after {@link ApiClient}.
 *
 * When the system property {@value #SERVER_PROPERTY} holds a server URL (for example
 * {@code http://127.0.0.1:8080/}), a fixed base URL such as
 * {@code https://sports-api.example/production/} becomes
 * {@code http://127.0.0.1:8080/sports-api.example/production/}: the host moves into the path,
 * so the feeds of every service stay apart on the one server. Without the property the fixed
 * URL is used as written.
 */
public final class Feeds {

    public static final String SERVER_PROPERTY = "pdc.feed.server";

    private Feeds() {
    }

    public static String baseUrl(String fixedUrl) {
        // Read on every call, so the property must be set before a service is created. Services
        // already built keep their URL.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        HttpUrl url = HttpUrl.get(fixedUrl);
        // Only the host and encoded path carry over; the fixed URL's scheme, port and query are
        // dropped. A server given without a trailing slash gets one, so the server and the host
        // never run together.
        return (server.endsWith("/") ? server : server + "/") + url.host() + url.encodedPath();
    }

    /**
     * A service of the given interface under the (possibly redirected) fixed base URL, with the
     * same JSON naming, User-Agent header and RxJava adapter as {@link ApiClient}. String bodies
     * and responses pass as plain text.
     */
    public static <T> T create(String fixedUrl, Class<T> api) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header replaces any User-Agent already on the request rather than adding a
                    // second one.
                    Request request = chain.request().newBuilder()
                            .header("User-Agent", "Android-Agent")
                            .build();
                    return chain.proceed(request);
                })
                .build();
        // Scalars is registered first because Retrofit uses the first factory that accepts a type,
        // so String bodies never reach the JSON converter.
        return new Retrofit.Builder()
                .baseUrl(baseUrl(fixedUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
