// Stand-in for the StreamAMG PlayKit SDK's initialiser singleton (obfuscated in the app as yc.a_2, with its
// companion a_5 and its Kotlin default-argument bridges in b_2); the SDK is not served. It keeps what it
// was initialised with.
package yc;

import android.content.Context;

public final class a_2 {
    public static final Companion a_5 = new Companion();
    private static final a_2 INSTANCE = new a_2();

    private Context context;
    private zc.a_2 environment;
    private boolean analyticsStarted;

    public static final class Companion {
        /** The shared instance. */
        public a_2 a() {
            return INSTANCE;
        }
    }

    public static final class b_2 {
        /** initialise(context, ..., environment) with defaults for the masked arguments. */
        public static void c(a_2 sdk, Context context, Object a, Object b, zc.a_2 environment, int mask, Object marker) {
            // The mask and the arguments a, b and marker are ignored, and environment is stored
            // even when its mask bit is set. A Kotlin default bridge would put each masked
            // argument's default in its place.
            sdk.context = context;
            sdk.environment = environment;
        }

        /** Starts the SDK's analytics with its default configuration. */
        public static void b(a_2 sdk, Object config, int mask, Object marker) {
            sdk.analyticsStarted = true;
        }
    }
}
