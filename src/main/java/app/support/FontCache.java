/*
 * Loads Typefaces from the assets fonts folder by base file name and keeps each one it creates.
 * One instance is shared through a weakly held singleton.
 */
package app.support;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom font loader
 */
public class FontCache {
    /**
     * Weak, so once this is collected getInstance builds a fresh cache and rescans the assets.
     */
    private static WeakReference<FontCache> instance;

    private AssetManager assets;
    private Map<String, Typeface> typefaceCache;
    private Map<String, String> fontFileNames;

    private FontCache(Context context) {
        assets = context.getAssets();
        typefaceCache = new HashMap<>();
        fontFileNames = new HashMap<>();

        try {
            for (String fileName : assets.list("fonts")) {
                if (fileName.contains(".")) {
                    // Each file is keyed by its name up to the last dot and by that name
                    // lowercased, e.g. Roboto-Bold.ttf under Roboto-Bold and roboto-bold; files
                    // without a dot are skipped.
                    String name = fileName.substring(0, fileName.lastIndexOf('.'));
                    fontFileNames.put(name, fileName);
                    fontFileNames.put(name.toLowerCase(), fileName);
                }
            }
        } catch (IOException e) { }
    }

    public static FontCache getInstance(Context context) {
        FontCache cache = instance == null ? null : instance.get();
        if (cache == null) {
            // The application context avoids holding on to an Activity.
            cache = new FontCache(context.getApplicationContext());
            instance = new WeakReference<>(cache);
        }
        return cache;
    }

    public Typeface getTypeface(String fontName) {
        Typeface typeface = typefaceCache.get(fontName);

        if (typeface == null) {
            String fileName = fontFileNames.get(fontName);
            if (fileName != null) {
                typeface = Typeface.createFromAsset(assets, "fonts/" + fileName);
                // Cached under the name exactly as requested.
                typefaceCache.put(fontName, typeface);
            } else {
                // Unknown names get Typeface.DEFAULT, which is not cached, so each such call
                // repeats the lookup.
                typeface = Typeface.DEFAULT;
            }
        }

        return typeface;
    }
}
