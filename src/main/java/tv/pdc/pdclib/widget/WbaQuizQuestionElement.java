/*
 * Shows a quiz answer row built from the questionElement layout, with a title label, an icon, an
 * arrow and a main container whose background shows the answer's state. Both constructors call
 * initView, which inflates the layout, keeps the four child views in fields and adds the inflated
 * root at full size. The setters then act on those kept children and do nothing when a child is
 * null, for example when the layout lacks that id or a setter has replaced it with null.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.support.DisplayUtils;

import res.Drawables;
import res.Layouts;
import res.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WbaQuizQuestionElement extends LinearLayout {
    private ImageView iw_arrow;
    private LabelView lv_title;
    private ImageView iw_icon;
    private View container_main;
    /**
     * The caller sets this string and reads it back through its accessors. Nothing else in the
     * class reads it.
     */
    private String view_id;
    private boolean userChoice;
    public Map<Integer, View> viewCache;

    public WbaQuizQuestionElement(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap<Integer, View>();
        Context ctx = context;
        AttributeSet attr = null;
        int defStyleAttr = 0;
        int defStyleRes = 0;
        this.initView(ctx, attr, defStyleAttr, defStyleRes);
    }

    public WbaQuizQuestionElement(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<Integer, View>();
        Context ctx = context;
        AttributeSet attr = attributeSet;
        int defStyleAttr = 0;
        int defStyleRes = 0;
        this.initView(ctx, attr, defStyleAttr, defStyleRes);
    }

    public final void initView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        // Inflating without a parent drops the root's own layout params, so full-size params are
        // passed to addView below.
        View root = View.inflate(context, Layouts.questionElement, null);
        // If an id is absent, findViewById returns null and the field stays null, which the null
        // checks in the setters allow for.
        this.lv_title = (LabelView) root.findViewById(ViewIds.titleLabel);
        this.iw_icon = (ImageView) root.findViewById(ViewIds.icon);
        this.iw_arrow = (ImageView) root.findViewById(ViewIds.arrow);
        this.container_main = root.findViewById(ViewIds.containerMain);
        this.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final View getContainer_main() {
        return this.container_main;
    }

    public final ImageView getIw_arrow() {
        return this.iw_arrow;
    }

    public final ImageView getIw_icon() {
        return this.iw_icon;
    }

    public final LabelView getLv_title() {
        return this.lv_title;
    }

    public final String getView_id() {
        return this.view_id;
    }

    public final void setContainer_main(View container_main) {
        this.container_main = container_main;
    }

    /**
     * Each style maps to one background drawable on the main container. The default branch returns
     * without changing the background, and a null type throws from the switch.
     */
    public final void setElementStyle(ElementStyle type) {
        int background;
        switch (type) {
            case NEUTRAL:
                background = Drawables.elementNeutral;
                break;
            case WRONG:
                background = Drawables.elementWrong;
                break;
            case CORRECT:
                background = Drawables.elementCorrect;
                break;
            default:
                return;
        }
        View container = this.container_main;
        if (container != null) {
            container.setBackgroundResource(background);
        }
    }

    // Shows the arrow and the active icon when set, otherwise hides the arrow.
    public final void setIcon(boolean active) {
        if (active) {
            ImageView arrow = this.iw_arrow;
            if (arrow != null) {
                arrow.setVisibility(View.VISIBLE);
            }
            // The icon gets the active drawable with a null tint color. Turning the flag off later
            // hides only the arrow and leaves this icon in place.
            DisplayUtils.setTint(this.iw_icon, Drawables.activeIcon, null);
        } else {
            ImageView arrow = this.iw_arrow;
            if (arrow != null) {
                arrow.setVisibility(View.GONE);
            }
        }
    }

    public final void setIw_arrow(ImageView iw_arrow) {
        this.iw_arrow = iw_arrow;
    }

    public final void setIw_icon(ImageView iw_icon) {
        this.iw_icon = iw_icon;
    }

    public final void setLv_title(LabelView lv_title) {
        this.lv_title = lv_title;
    }

    public final void setTitle(String title_label) {
        LabelView title = this.lv_title;
        if (title != null) {
            title.setText(title_label);
        }
    }

    public final void setUserChoice(boolean userChoice) {
        this.userChoice = userChoice;
    }

    public final void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public enum ElementStyle {
        NEUTRAL,
        WRONG,
        CORRECT
    }
}
