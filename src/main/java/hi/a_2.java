/*
 * b checks the FLAG_DEBUGGABLE bit in the installed application's info.
 */
package hi;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Test ad unit switch read by app.content.AdManager: written from its one caller, which uses the
 * test ad unit while this reports true. It reports true for a debuggable build.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The flag comes from the build's manifest, so the answer follows the build, not the device.
     */
    public static boolean b(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
