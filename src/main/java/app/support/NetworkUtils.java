/*
 * Answers from the ConnectivityManager's active network, and treats a missing service or a missing
 * active network as offline.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check the repositories and LoginManager make before a request.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the device has a connected (or connecting) active network. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts, so a request may be sent before the link is
        // fully up.
        return info != null && info.isConnectedOrConnecting();
    }
}
