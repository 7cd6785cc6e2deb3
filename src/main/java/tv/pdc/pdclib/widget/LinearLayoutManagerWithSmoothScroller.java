/*
 * A vertical, non-reversed linear layout manager whose smooth scrolls end with the target item
 * aligned to the top of the list. smoothScrollToPosition builds a fresh PositionScroller for each
 * request, sets its target and hands it to startSmoothScroll.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

// Custom linear layout manager for better control over recycler view's smooth scrolling behavior.
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller linearSmoothScroller = new PositionScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(i);
        startSmoothScroll(linearSmoothScroller);
    }

    private class PositionScroller extends LinearSmoothScroller {
        public PositionScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Snapping to start puts the target's top edge at the list's top, even when scrolling
            // down, rather than stopping as soon as the item becomes visible.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            // The outer manager supplies the direction vector, so the scroller knows which way to
            // move before the target has been laid out.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(i);
        }
    }
}
