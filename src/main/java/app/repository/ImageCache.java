/*
 * Sets up disk-backed image storage under the external cache directory: a BitmapDiskCache in its
 * aws_image subfolder and a Volley RequestQueue created by DiskCacheProvider. The queue is started
 * when the instance is built and stopped in finalize.
 */
package app.repository;

import android.content.Context;

import app.support.BitmapDiskCache;
import app.support.CacheDirs;
import app.support.DiskCacheProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;

public class ImageCache {
    private static final String cacheKey = ImageCache.class.getName() + "L";
    private static ImageCache instance = null;
    private RequestQueue diskCache;
    private Context context;
    private File cacheDir;
    private File imageDir;
    private BitmapDiskCache imageCache;
    private List<String> pending;

    private ImageCache(Context context) {
        this.context = context;
        cacheDir = CacheDirs.getExternalCacheDirectory(context);
        // The image folder is the cache directory itself, so the bitmap cache sits beside the
        // queue's files in that directory.
        imageDir = cacheDir;
        final String BITMAP_CACHE_DIR = "aws_image";
        imageCache = new BitmapDiskCache(2097152, new File(imageDir, BITMAP_CACHE_DIR));
        pending = new ArrayList<>();
        diskCache = DiskCacheProvider.create(cacheDir);
        diskCache.start();
    }

    /**
     * There is no locking here; the first call's context is the one kept.
     */
    public static ImageCache getInstance(Context context) {
        if (instance == null) {
            return instance = new ImageCache(context);
        }
        return instance;
    }

    /**
     * The queue is stopped only when the garbage collector finalizes this object.
     */
    @Override
    protected void finalize() throws Throwable {
        diskCache.stop();
        super.finalize();
    }
}
