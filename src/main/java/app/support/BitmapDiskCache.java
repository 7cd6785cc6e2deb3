package app.support;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;

public class BitmapDiskCache {

    private ig.a_2 diskCache;
    private q.e_2<String, Bitmap> memoryCache;
    private Handler handler;
    private int appVersion;


    public BitmapDiskCache(final int maxSize, final File directory)
    {
        this(maxSize, directory, 0);
    }


    /**
     * new Handler() binds to the calling thread's Looper, so this must be built on a thread that
     * has one. Both caches are created later on that thread, and the memory cache gets half of
     * maxSize.
     */
    public BitmapDiskCache(final int maxSize, final File directory, int appVersion)
    {
        this.appVersion = appVersion;
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                memoryCache = new q.e_2<>(maxSize / 2); // memory caching few of the images
                try {
                    diskCache = ig.a_2.v0(directory, BitmapDiskCache.this.appVersion, 1, maxSize);
                }
                catch (Exception x)
                {

                }
            }
        });
    }

    @Override
    public void finalize() throws Throwable {

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (diskCache != null) {
                        diskCache.close();
                    }
                }
                catch (Exception x)
                {

                }
            }
        });
        super.finalize();
    }

}
