package x2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.g80;

import p2.f_2;
import p2.l_2;

import s3.g_2;

public abstract class a_2 {
    /**
     * Loads an ad for the given ad unit and reports the result to the callback.
     *
     * @param context      the context to load the ad with.
     * @param adUnitId     the ad unit ID for the ad to load.
     * @param adRequest    the ad request to use when loading the ad.
     * @param loadCallback the {@link b_2} to notify of ad loading.
     */
    public static void a(@RecentlyNonNull Context context,
                         @RecentlyNonNull String adUnitId, @RecentlyNonNull f_2 adRequest,
                         @RecentlyNonNull b_2 loadCallback) {
        // The four argument checks run in order, before any loader is created.
        g_2.k(context, "Context cannot be null.");
        g_2.k(adUnitId, "AdUnitId cannot be null.");
        g_2.k(adRequest, "AdRequest cannot be null.");
        g_2.k(loadCallback, "LoadCallback cannot be null.");
        // A new loader is built on every call, so repeated calls start separate loads.
        new g80<>(context, adUnitId).e(adRequest.a(),
                loadCallback);
    }

    public abstract void b(l_2 fullScreenContentCallback);

    public abstract void c(boolean immersiveModeEnabled);

    abstract public void d(@RecentlyNonNull Activity activity);
}
