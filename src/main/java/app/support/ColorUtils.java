/*
 * Reads the screen width from the system Resources, so the width helpers need no Context. Judges a
 * colour as light or dark by its weighted RGB brightness; isLight and isDark only call
 * isLightColor.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Screen and colour helpers of the lists. newId, getScreenSize, getLayoutMode and getThemeColor
 * all give the screen width in pixels, the width the list adapters size their banners to.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    private static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int newId() {
        return screenWidth();
    }

    public static int getScreenSize() {
        return screenWidth();
    }

    public static int getLayoutMode() {
        return screenWidth();
    }

    public static int getThemeColor() {
        return screenWidth();
    }

    /**
     * True when the colour's perceived brightness is above the middle, so dark text reads on it.
     */
    public static boolean isLightColor(int color) {
        // Alpha is ignored. Mid grey 128,128,128 gives 128/255 ≈ 0.502 and counts as light; 127
        // gives ≈ 0.498 and counts as dark; pure red gives 0.299.
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
        return brightness > 0.5;
    }

    public static boolean isLight(int color) {
        return isLightColor(color);
    }

    public static boolean isDark(int color) {
        return !isLightColor(color);
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density, so 16 dp at density 2.0 gives 32.0 px; the result is not
        // rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
