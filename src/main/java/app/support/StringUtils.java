/*
 * Null-tolerant conversions to String.
 */
package app.support;

/**
 * String utility class
 */
public class StringUtils {

    public static String toStringSafe(Object obj)
    {
        String str = "";
        if (obj == null) return str;
        try {
            // An exception thrown by obj's toString is caught and printed, and the empty string is
            // returned.
            str = String.valueOf(obj);
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        return str;
    }

    public static String nullToEmpty(String str)
    {
        return str == null ? "" : str;
    }
}
