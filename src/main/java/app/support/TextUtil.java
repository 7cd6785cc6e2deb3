/*
 * format is the one string routine, and formatName and normalize only call it. formatDuration
 * splits whole seconds with integer division.
 */
package app.support;

import java.util.Locale;

/**
 * Text the screens show from feed values: names pass through as given with surrounding spaces
 * dropped and null shown as "", and a video duration in seconds as m:ss (h:mm:ss from an hour).
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String format(String text) {
        return StringUtils.nullToEmpty(text).trim();
    }

    public static String formatName(String name) {
        return format(name);
    }

    public static String normalize(String text) {
        return format(text);
    }

    public static String formatDuration(Integer seconds) {
        // A null seconds throws when it is unboxed.
        int total = seconds;
        int hours = total / 3600;
        int minutes = (total % 3600) / 60;
        int secs = total % 60;
        // Example: 3725 gives 1 h, 2 min, 5 s, shown as 1:02:05, and 125 gives 2:05. Locale.US
        // keeps the digits ASCII.
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
