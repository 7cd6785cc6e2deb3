/*
 * Returns the reference, or throws NullPointerException with a String.format message when it is
 * null.
 */
package app.util;

 public class Preconditions
{
    public static <T> T checkNotNull(T reference, String messageFormat, Object... messageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, messageArgs));
        } else {
            return reference;
        }
    }
}
