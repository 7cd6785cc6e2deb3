/*
 * Shows text in a font looked up by name in FontCache, taken either from the LabelView fontFamily
 * layout attribute or from setFont, and keeps that font when a text appearance is applied later.
 * Each path keeps the current typeface's style (bold, italic), or 0 when there is none, and turns
 * on subpixel text rendering.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.support.FontCache;

import tv.pdc.app.R;

public class LabelView extends AppCompatTextView {
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleAttributes(context, attrs, 0);
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing 0 as the default style resource means only the layout attributes and the given
        // style attribute count. The array has to be recycled on every exit, which the catch
        // blocks and the final recycle call arrange between them.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LabelView, defStyleAttr, 0);
        try {
            String string = styledAttributes.getString(R.styleable.LabelView_fontFamily);
            setTypeface(FontCache.getInstance(context).getTypeface(string), getTypeface() != null ? getTypeface().getStyle() : 0);
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } catch (Exception ignored) {
        } catch (Throwable th) {
            // Only errors that are not Exceptions reach this branch. Ordinary exceptions are
            // swallowed by the earlier catch and fall through to the recycle after the try.
            styledAttributes.recycle();
            throw th;
        }
        styledAttributes.recycle();
    }

    public void setFont(String string) {
        Typeface typeface = FontCache.getInstance(getContext()).getTypeface(string);
        Typeface tf = getTypeface();
        setTypeface(typeface, tf != null ? tf.getStyle() : 0);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        invalidate();
    }

    @Override
    public void setTextAppearance(Context context, int i) {
        // The typeface is captured before super replaces it with the appearance's own, so a font
        // set earlier survives. It is restored only when one existed and differs.
        Typeface tf = getTypeface();
        super.setTextAppearance(context, i);
        if (tf != null && !tf.equals(getTypeface())) {
            setTypeface(tf, tf.getStyle());
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
