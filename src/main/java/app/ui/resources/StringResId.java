/*
 * One compile-time constant id; referencing code inlines its value.
 */
package app.ui.resources;

public final class StringResId {
    public static final int resId = 2131886414;
}
