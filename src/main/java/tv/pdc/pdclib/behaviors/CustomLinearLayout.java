package tv.pdc.pdclib.behaviors;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayout extends LinearLayoutManager {

    private boolean scrollEnabled;


    /**
     * Passing false for scrollEnabled makes canScrollVertically() return false from the start, whatever the parent
     * class would answer.
     */
    public CustomLinearLayout(Context context, int orientation, boolean reverseLayout, boolean scrollEnabled) {
        super(context, orientation, reverseLayout);
        this.scrollEnabled = scrollEnabled;
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling is allowed only while enabled
        return scrollEnabled && super.canScrollVertically();
    }
}
