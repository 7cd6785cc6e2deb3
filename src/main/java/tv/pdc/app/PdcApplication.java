package tv.pdc.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.analytics.Analytics;
import app.content.NotificationPrefs;

import okhttp3.Response;
import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Route;

import com.onesignal.OneSignal;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import push.PushNotificationHandler;
import startup.StartupInitializer;

import java.io.IOException;
import java.net.SocketException;

public class PdcApplication extends Application {

    // Basic authorisation credentials for image requests; left empty, none is used.
    String username = "";
    String password = "";


    /**
     * Takes a share of currently available memory, no more than the app's heap limit, e.g.
     * 268,435,456 bytes at 12 gives 32,212,254 bytes.
     */
    private int calculateCacheSize(int percentOfAvailable) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        double availableMemory = Math.min(mi.availMem, Runtime.getRuntime().maxMemory());
        return (int) (availableMemory * percentOfAvailable / 100.0D);
    }

    private static void handleRxError(Throwable error) throws Exception {
        // Only one level of wrapping is removed before the checks below.
        if (error instanceof UndeliverableException) {
            error = error.getCause();
        }
        if (error instanceof IOException || error instanceof SocketException) {
            // network errors are ignored
            return;
        }
        if (error instanceof InterruptedException) {
            // interruptions are ignored
            return;
        }
        // These error types go to the thread's uncaught handler, which normally ends the process.
        if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }
        if (error instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }
        // Errors of any other type are only logged.
        android.util.Log.w("error", "Undeliverable exception received" + error.getMessage());
        android.util.Log.w("aaa", "Undeliverable exception received" + error.getMessage());
    }

    private void initServices(Context context) {
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        OneSignal.setNotificationOpenedHandler(new PushNotificationHandler(this));

        // A failure here is printed and does not stop startup.
        try {
            // Enable default notification topics
            NotificationPrefs.enableDefaultTopics(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return the default Picasso implementation. Can be overridden to customize the default
     * implementation
     *
     * @return customized and configured Picasso instance
     */
    protected Picasso createPicasso() {
        Picasso.Builder builder = new Picasso.Builder(this);

        // if authorisation data is set, answer authentication challenges of the remote server with it
        if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .authenticator(new Authenticator() {
                        @Override
                        public okhttp3.Request authenticate(Route route, Response response) throws IOException {
                            String credential = Credentials.basic(username, password);
                            return response.request().newBuilder()
                                    .header("Authorization", credential)
                                    .build();
                        }
                    }).build();

            builder.downloader(new OkHttp3Downloader(httpClient));
        }

        // Memory cache sized at 12% of the memory available at startup, at most 12% of the heap.
        builder.memoryCache(new LruCache(calculateCacheSize(12)));

        // Requests pass through unchanged.
        builder.requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request source) {
                return source;
            }
        });
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before services, the error handler and Picasso are set up.
        StartupInitializer.init(this);

        // Initialize any global services used by the application here
        initServices(this);

        // Installed before any work that might route errors through this handler.
        RxJavaPlugins.setErrorHandler(error -> handleRxError(error));

        // The singleton can be set only once per process, which onCreate satisfies.
        Picasso.setSingletonInstance(createPicasso());


        // Initializes the analytics services
        new Analytics(this, "release");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
