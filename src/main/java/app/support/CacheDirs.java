package app.support;

import android.content.Context;

import java.io.File;

/**
 * Provides cache dirs
 */
public class CacheDirs {

    /**
     * Get the external cache directory
     **/
    public static File getExternalCacheDirectory(Context context)
    {
        return context.getExternalCacheDir();
    }
}
