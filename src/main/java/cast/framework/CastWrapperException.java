/*
 * Checked exception that wraps another exception and keeps it as its cause.
 */
package cast.framework;

public final class CastWrapperException extends Exception {
    public CastWrapperException(Exception cause) {
        super(cause);
    }
}
