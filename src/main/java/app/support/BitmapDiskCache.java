/*
 * Holds an in-memory LRU and a disk LRU for bitmaps, both created later on the constructing
 * thread's Handler. Finalization posts the closing of the disk cache to that same Handler.
 */
package app.support;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;

public class BitmapDiskCache {

    private com.jakewharton.disklrucache.DiskLruCache diskCache;
    private androidx.collection.LruCache<String, Bitmap> memoryCache;
    private Handler handler;
    private int appVersion;


    public BitmapDiskCache(final int maxSize, final File directory)
    {
        this(maxSize, directory, 0);
    }


    public BitmapDiskCache(final int maxSize, final File directory, int appVersion)
    {
        this.appVersion = appVersion;
        // new Handler() needs a Looper on the calling thread; memoryCache and diskCache stay null
        // until the posted task runs.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With LruCache's default sizeOf each entry counts as 1, so e.g. maxSize 1000
                // allows 500 entries.
                memoryCache = new androidx.collection.LruCache<>(maxSize / 2); // memory caching few of the images
                try {
                    // One value per entry and a maxSize-byte limit; if opening throws, diskCache
                    // stays null.
                    diskCache = com.jakewharton.disklrucache.DiskLruCache.open(directory, BitmapDiskCache.this.appVersion, 1, maxSize);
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
                    // Covers an open that failed or a setup task that never ran.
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
