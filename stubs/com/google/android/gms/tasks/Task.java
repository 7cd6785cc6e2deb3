// Stand-in for Google Play services Cast (Task): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.tasks;

/** A finished task holding its result. */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /**
     * Always complete here; a Play services Task may still be running, and then getResult throws
     * IllegalStateException.
     */
    public T getResult() {
        return result;
    }
}
