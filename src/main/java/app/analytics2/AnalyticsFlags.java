/*
 * Process-wide analytics settings, all mutable statics.
 */
package app.analytics2;

public class AnalyticsFlags {
    public static int flagOne = 1;
    public static int flagTwo = 2;
    /**
     * Fixed at class load as 1 | 2 = 3; later edits to flagOne or flagTwo don't update it.
     */
    public static int flagsCombined = flagOne | flagTwo;
    public static int logLevel;
}
