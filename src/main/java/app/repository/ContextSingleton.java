/*
 * Keeps one process-wide wrapper around an Android Context, created on the first getInstance call;
 * double-checked locking on the class lets concurrent first calls create only one.
 */
package app.repository;

import android.content.Context;

public class ContextSingleton {
    private static volatile ContextSingleton instance = null;
    private Context context;

    public ContextSingleton(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static ContextSingleton getInstance(Context context) {
        if(instance == null) {
            synchronized(ContextSingleton.class) {
                if(instance == null) {
                    instance = new ContextSingleton(context);
                }
            }
        }
        return instance;
    }
}
