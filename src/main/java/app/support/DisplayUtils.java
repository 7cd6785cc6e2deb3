/*
 * The width and dp helpers read the display metrics of the system Resources instead of a
 * Context's. The icon and padding helpers act directly on the view passed in. screenWidth and
 * getScreenWidth give the same value, as setTintedIcon and setTint do the same work.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Display helpers that need no context: the screen width, dp to pixels, tinted icons and padding.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth();
    }

    /**
     * Example: 24 dp at density 3.0 gives 72.0 px, unrounded.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Shows the vector icon, tinted when a colour is given.
     */
    public static void setTintedIcon(ImageView view, int iconResId, Integer color) {
        // create returns null when the resource cannot be loaded as a vector; the view is then
        // cleared rather than left with its old image.
        Drawable drawable = VectorDrawableCompat.create(view.getResources(), iconResId, null);
        // A null colour leaves the drawable with its own tint.
        if (drawable != null && color != null) {
            drawable.setTint(color);
        }
        view.setImageDrawable(drawable);
    }

    public static void setTint(ImageView view, int iconResId, Integer color) {
        setTintedIcon(view, iconResId, color);
    }

    /** A view's new height, for listeners of layout changes; none is registered. */
    public static void notifyHeightChanged(int height) {
    }

    public static void setPadding(View view, int start, int top, int end, int bottom) {
        // Relative padding: start and end swap sides in a right-to-left layout.
        view.setPaddingRelative(start, top, end, bottom);
    }
}
