/*
 * Holds four fixed int values that are assigned in a static block. Because of that, they are not
 * compile-time constants and are not inlined into classes that read them.
 */
package app.analytics;

public final class ThemeColors {
    public static final int themeColor1;
    public static final int themeColor2;
    public static final int themeColor3;
    public static final int themeColor4;

    static {
        themeColor1 = 2131099734;
        themeColor2 = 2131099735;
        themeColor3 = 2131099736;
        themeColor4 = 2131099737;
    }
}
