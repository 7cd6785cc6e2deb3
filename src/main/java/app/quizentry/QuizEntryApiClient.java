/*
 * Builds a Retrofit service whose OkHttp client puts a fixed User-Agent on every request and
 * reports each response to an optional callback before Retrofit reads it. The scalars converter
 * sends the entry string as the raw request body and gives the response body back as a string,
 * wrapped in an RxJava Observable.
 */
package app.quizentry;

import app.network.ResponseCallback;
import app.network2.Feeds;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Client that posts a quiz entry (a JSON object as text) and hands each raw response to the
 * given callback.
 */
public class QuizEntryApiClient {

    /**
     * Passed through Feeds.baseUrl before use; Retrofit requires the URL it finally receives to
     * end in a slash so that relative paths such as entries resolve under it.
     */
    String baseUrl = "https://quiz-entry.example/api/";

    /**
     * Each call builds a new OkHttpClient and service, so a callback is fixed for the life of the
     * service it was given to.
     */
    public QuizEntryApi createServiceWithListener(ResponseCallback responseCallback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request().newBuilder()
                            .header("User-Agent", "Android-Agent")
                            .build());
                    // A null callback is allowed; the response still goes back up the chain
                    // unchanged.
                    if (responseCallback != null) {
                        responseCallback.onResponse(response);
                    }
                    return response;
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(Feeds.baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(QuizEntryApi.class);
    }

    public interface QuizEntryApi {
        @POST("entries")
        @Headers("Content-Type: application/json")
        Observable<String> postEntry(@Body String entry);
    }
}
