/*
 * Makes init idempotent with a static flag that is read and set under the class lock, so repeated
 * or concurrent calls load the rules only once.
 */
package startup;

import android.content.Context;

import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * The first step of PdcApplication.onCreate: loads the time-zone rules of the date library
 * (threetenbp, whose rules ship in its jar) once per process, before any screen parses or
 * formats a feed date.
 */
public final class StartupInitializer {

    private static boolean initialized = false;

    private StartupInitializer() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // Listing the zone ids forces the provider to load its rules; the returned set is not
        // kept.
        ZoneRulesProvider.getAvailableZoneIds();
        initialized = true;
    }
}
