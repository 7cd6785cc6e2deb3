/*
 * A single compile-time constant id, inlined wherever it's used.
 */
package app.ui.resources;

public final class StyleResId {
    public static final int resId = 2131362689;
}
