/*
 * Holds the title, icon, arrow and main container ids as static constants; the private constructor
 * prevents instances.
 */
package res;

import tv.pdc.app.R;

/**
 * View ids looked up by the quiz question element.
 */
public final class ViewIds {
    public static final int titleLabel = R.id.lv_title;
    public static final int icon = R.id.iw_icon;
    public static final int arrow = R.id.iw_arrow;
    public static final int containerMain = R.id.container_main;

    private ViewIds() {
    }
}
