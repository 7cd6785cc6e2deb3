/*
 * Fetches the splash-screen feed through SplashscreenRepository and hands the listener only its
 * first Splash, or null when there is none.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.repository.SplashscreenRepository;

import java.util.List;

import tv.pdc.pdclib.database.entities.othermedia.splashscreen.Splash;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;

public class SplashRepository {

    public interface SplashListener
    {
        void onSplash(Splash splash);

        void onError(String message);
    }

    private Context context;
    private SplashscreenRepository repository;

    /**
     * Created lazily on the first getInstance call, which also fixes the context that is kept.
     */
    private static SplashRepository instance;
    public SplashRepository(final Context context)
    {
        this.context = context;
        repository = SplashscreenRepository.getInstance(context);
    }

    public static SplashRepository getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new SplashRepository(context);
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void loadSplash(SplashListener listener)
    {
        repository.getSplashscreen(new SplashscreenRepository.SplashscreenCallback() {
            @Override
            public void onSplashscreenLoaded(SplashscreenFeed feed)
            {
                // onSplash may receive null, so listeners must handle a missing splash.
                listener.onSplash(extractSplash(feed));
            }

            @Override
            public void onError(String message)
            {
                // Errors from the feed repository are passed on unchanged.
                listener.onError(message);
            }
        });
    }

    private Splash extractSplash(SplashscreenFeed feed)
    {
        // A null feed, a null list and an empty list all give null.
        if(feed!=null)
        {
            List<Splash> splashList = feed.getSplash();
            if(splashList!=null && splashList.size()>0)
            {
                Splash splash = splashList.get(0);
                return splash;
            }
        }
        return null;
    }
}
