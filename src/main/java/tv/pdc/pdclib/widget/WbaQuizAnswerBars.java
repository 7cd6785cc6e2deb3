/*
 * Draws a strip of small tinted bars, one per quiz answer, inside a horizontal inner layout. The
 * constructor calls initViews, which resolves four theme colors and the pixel sizes and then adds
 * the inner layout. populateBars clears that layout and adds one bar from createBar for each
 * index. createBar unboxes the size and margin fields, so initViews must have run before any bar
 * is built. Size changes pass the new height to DisplayUtils.notifyHeightChanged.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.support.DisplayUtils;

import res.Drawables;
import app.analytics.ThemeColors;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WbaQuizAnswerBars extends LinearLayout {
    /**
     * Bars are added to this layout rather than to the view itself. setRootView changes where
     * later populateBars calls put them, and with null no bars are added at all.
     */
    private LinearLayout rootLayout;
    public Map<Integer, View> viewCache;
    private Integer correctColor;
    private Integer wrongColor;
    private Integer neutralColor;
    private Integer selectedColor;
    private Integer barWidth;
    private Integer barHeight;
    private Integer selectedBarWidth;
    private Integer selectedBarHeight;
    private Integer barMargin;

    public WbaQuizAnswerBars(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<Integer, View>();
        Context ctx = context;
        AttributeSet attr = attributeSet;
        int defStyleAttr = 0;
        int defStyleRes = 0;
        this.initViews(ctx, attr, defStyleAttr, defStyleRes);
    }

    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    public final void setRootView(LinearLayout layout) {
        this.rootLayout = layout;
    }

    /**
     * bindState sets the number of bars, not answers.size(), and indexes past the end of the list
     * get a null correctness. For example, answers [true, false] with bindState 3 and
     * selectedAnswer 1 give a correct-colored normal bar, then a larger selected-colored bar, then
     * a neutral normal bar.
     */
    public final void populateBars(List<Boolean> answers, int bindState, Integer selectedAnswer) {
        LinearLayout root = this.rootLayout;
        if (root != null) {
            root.removeAllViews();
        }

        for (int i = 0; i < bindState; ++i) {
            Boolean correct = answers.size() > i ? answers.get(i) : null;
            // The Integer is unboxed, so the indexes compare by number. With no selection, every
            // bar gets null rather than false.
            Boolean selected = selectedAnswer != null ? selectedAnswer == i : null;
            LinearLayout container = this.rootLayout;
            if (container != null) {
                Context context = this.getContext();
                container.addView(this.createBar(context, correct, selected));
            }
        }
    }

    public final View createBar(Context context, Boolean correct, Boolean selected) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams;
        // Only an explicit true picks the larger 10 by 37 dp size. Both null and false use the
        // normal 8 by 31 dp bar.
        if (selected != null && selected) {
            int width = this.selectedBarWidth;
            int height = this.selectedBarHeight;
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            int width = this.barWidth;
            int height = this.barHeight;
            layoutParams = new LinearLayout.LayoutParams(width, height);
        }

        int top = this.barMargin;
        int right = this.barMargin;
        int bottom = this.barMargin;
        // There is no left margin, so the first bar sits flush at the start and each bar is
        // followed by barMargin on its right.
        layoutParams.setMargins(0, top, right, bottom);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Selection overrides correctness. Otherwise true gives the correct color, false the wrong
        // color, and null the neutral color.
        Integer color = selected != null && selected ? this.selectedColor
                : correct != null && correct ? this.correctColor
                : correct != null && !correct ? this.wrongColor : this.neutralColor;

        DisplayUtils.setTint(imageView, Drawables.answerIcon, color);
        Unit unit = Unit.INSTANCE;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public final void initViews(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        this.correctColor = ContextCompat.getColor(this.getContext(), ThemeColors.themeColor1);
        this.wrongColor = ContextCompat.getColor(this.getContext(), ThemeColors.themeColor2);
        this.neutralColor = ContextCompat.getColor(this.getContext(), ThemeColors.themeColor3);
        this.selectedColor = ContextCompat.getColor(this.getContext(), ThemeColors.themeColor4);
        this.barHeight = (int) DisplayUtils.dpToPx(31.0F);
        this.barWidth = (int) DisplayUtils.dpToPx(8.0F);
        this.barMargin = (int) DisplayUtils.dpToPx(3.0F);
        this.selectedBarWidth = (int) DisplayUtils.dpToPx(10.0F);
        this.selectedBarHeight = (int) DisplayUtils.dpToPx(37.0F);
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(this.rootLayout, layoutParams);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayUtils.notifyHeightChanged(h);
    }
}
