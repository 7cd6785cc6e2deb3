/*
 * Both methods return the given text unchanged, except that null becomes an empty string, so
 * callers can concatenate or compare the result without null checks.
 */
package app.support;

/**
 * The text clean-up the repositories and lists apply to feed strings before they show or key
 * them: a null string becomes "" (see {@link StringUtils#nullToEmpty}).
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(String text) {
        return StringUtils.nullToEmpty(text);
    }

    public static String formatKey(String text) {
        return StringUtils.nullToEmpty(text);
    }
}
