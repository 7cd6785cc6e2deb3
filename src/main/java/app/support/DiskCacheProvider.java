/*
 * Pairs a Volley disk cache in the given directory with a network that runs on HttpURLConnection.
 */
package app.support;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Builds the disk-cached request queue ImageCache starts and stops.
 */
public final class DiskCacheProvider {

    private DiskCacheProvider() {
    }

    /**
     * The queue is returned unstarted; Volley dispatches nothing until start() is called on it.
     */
    public static RequestQueue create(File cacheDir) {
        return new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
    }
}
