/*
 * Test application that sets two process-wide things before the app's own start-up runs: a
 * shadowed memory report, and an empty Picasso singleton slot.
 */
package tv.pdc.app;

import android.app.ActivityManager;

import com.squareup.picasso.Picasso;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * PdcApplication as the tests' device runs it (named in robolectric.properties): Robolectric's
 * device reports no available memory, which would size Picasso's cache at 0 bytes, so it is given
 * the 512 MB a phone reports; and Robolectric creates the application anew for every test in one
 * process, where Picasso's process-wide singleton may only be set once, so the previous test's
 * instance is cleared first. Everything else is PdcApplication.onCreate as written.
 */
public class TestPdcApplication extends PdcApplication {

    @Override
    public void onCreate() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = 512L * 1024 * 1024;
        memoryInfo.totalMem = 2048L * 1024 * 1024;
        // Set before super.onCreate, so anything it builds reads these figures rather than
        // Robolectric's zero.
        Shadows.shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        try {
            // If Picasso has no field of this name, getDeclaredField throws and it surfaces as
            // IllegalStateException, so the application fails to start in every test.
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // The target is null because the field is static; writing null frees the slot so the
            // app's own setup can install a new instance.
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
