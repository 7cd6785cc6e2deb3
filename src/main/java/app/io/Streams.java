package app.io;

import kotlin.ExceptionsKt;

import java.io.Closeable;
import java.io.IOException;

/**
 * Null-safe closing of {@link java.io.Closeable} instances.
 */
public final class Streams {

    /**
     * Closes the supplied {@code closeable}. Does nothing when {@code closeable} is {@code null}.
     * When {@code suppressed} is given, a failure while closing is added to it as a suppressed
     * exception instead of being thrown.
     *
     * @param closeable  the {@link Closeable} to be closed; {@code null} is permitted
     * @param suppressed an existing {@link Throwable} that close errors should be added to;
     *                   may be {@code null}
     * @throws IOException if closing {@code closeable} throws and no {@code suppressed} exception
     *                     is supplied
     */
    public static final void closeWithSuppressed(final Closeable closeable,
                                                 final Throwable suppressed)
            throws IOException {

        if (closeable == null) {
            return;
        }

        // Without a primary exception, a close failure propagates to the caller unchanged.
        if (suppressed == null) {
            closeable.close();
            return;
        }

        // With a primary exception in flight, any Throwable from close is attached to it instead,
        // so the primary exception is never replaced.
        try {
            closeable.close();
        } catch (final Throwable any) {
            ExceptionsKt.addSuppressed(suppressed, any);
        }
    }
}
