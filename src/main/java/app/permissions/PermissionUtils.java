/*
 * Gathers static permission checks: whether this platform version needs a runtime notification
 * permission, and whether a given permission is granted.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks used before the notification sheets open.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** POST_NOTIFICATIONS is a runtime permission from API 33 on. */
    public static boolean requiresNotificationPermission() {
        // False below API 33, so callers skip asking there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Same check as requiresNotificationPermission, under the name the news detail uses. */
    public static boolean isPermissionCheckRequired() {
        return requiresNotificationPermission();
    }

    public static boolean hasPermission(String permission, Context context) {
        // Any result other than PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
