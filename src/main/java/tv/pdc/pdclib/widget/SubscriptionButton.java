/*
 * A LinearLayout that fills itself with the subscription_button layout when built from XML. The
 * constructor creates viewCache and then calls initViews, passing style values that are always
 * zero and that initViews does not read.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tv.pdc.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionButton extends LinearLayout {
    public Map<Integer, View> viewCache;

    public SubscriptionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<Integer, View>();
        Context ctx = context;
        AttributeSet attr = attributeSet;
        int defStyleAttr = 0;
        int defStyleRes = 0;
        this.initViews(ctx, attr, defStyleAttr, defStyleRes);
    }

    public final void initViews(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Because the layout is inflated with no parent, its root loses its own layout params. The
        // explicit full-size params given to addView take their place.
        View view = View.inflate(context, R.layout.subscription_button, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(view, layoutParams);
    }
}
