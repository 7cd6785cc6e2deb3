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

import n8.g_2;

import java.io.IOException;

public class PlatformApiClient {

    String baseUrl = "https://gateway.media-host.example/";


    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.c(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        return gson;
    }


    public OkHttpClient createHttpClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .a(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder()
                                .a("User-Agent", "Android-Agent");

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
                .g(httpClient)
                .addCallAdapterFactory(g_2.d())
                .build();
        return retrofit;
    }

    public StreamingService createService() {
        return createRetrofit(createGson(), createHttpClient(), baseUrl).create(StreamingService.class);
    }


}
