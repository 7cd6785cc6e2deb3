/*
 * Thin wrapper over android.util.Log with a fixed tag. Debug output is gated by isLoggable, while
 * error, warn and info always reach Log. Every message goes through formatMessage, which applies
 * String.format only when arguments are given.
 */
package app.cast;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class TaggedLogger {
    protected final String tag;
    private final boolean tagWithinLimit;
    private boolean forceEnabled;
    private final String prefix;

    public TaggedLogger(String tag) {
        this(tag, null);
    }

    protected TaggedLogger(String tag, String prefix) {
        String prefix2;
        s3.g_2.g(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Log.isLoggable can throw for tags longer than 23 characters, so this flag lets
        // isLoggable skip that call for long tags.
        this.tagWithinLimit = tag.length() <= 23;
        this.forceEnabled = false;
        // The prefix argument is not used; no prefix is ever set.
        if (TextUtils.isEmpty(null)) {
            prefix2 = null;
        } else {
            prefix2 = String.format("[%s] ", new Object[]{null});
        }
        this.prefix = prefix2;
    }

    public void debug(String msg, Object... args) {
        if (isLoggable()) {
            Log.d(this.tag, formatMessage(msg, args));
        }
    }

    public void debugThrowable(Throwable tr, String msg, Object... args) {
        if (isLoggable()) {
            Log.d(this.tag, formatMessage(msg, args), tr);
        }
    }

    public void error(String msg, Object... args) {
        Log.e(this.tag, formatMessage(msg, args));
    }

    public void errorThrowable(Throwable tr, String msg, Object... args) {
        Log.e(this.tag, formatMessage(msg, args), tr);
    }

    public void info(String msg, Object... args) {
        Log.i(this.tag, formatMessage(msg, args));
    }

    public void warn(String msg, Object... args) {
        Log.w(this.tag, formatMessage(msg, args));
    }

    public void warnThrowable(Throwable tr, String msg, Object... args) {
        Log.w(this.tag, formatMessage(msg, args), tr);
    }

    protected final String formatMessage(String msg, Object... args) {
        String content = msg;
        // With no arguments the message is used verbatim, so a literal % in it is not treated as a
        // format specifier. With arguments, formatMessage("x=%d", 5) gives "x=5".
        if (args.length != 0) {
            // Locale.ROOT keeps number formatting independent of the device's language setting.
            content = String.format(Locale.ROOT, msg, args);
        }
        if (TextUtils.isEmpty(this.prefix)) {
            return content;
        }
        String valueOf = String.valueOf(this.prefix);
        String valueOf2 = String.valueOf(content);
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }

    public final boolean isLoggable() {
        if (this.forceEnabled) {
            return true;
        }
        if (!this.tagWithinLimit) {
            return false;
        }
        // Level 3 is Log.DEBUG. A tag longer than 23 characters, or a tag not enabled at debug
        // level, turns debug output off unless forceEnabled is set.
        return Log.isLoggable(this.tag, 3);
    }
}
