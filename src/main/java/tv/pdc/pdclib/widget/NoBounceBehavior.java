/*
 * Stops the app bar from following a fling once the user touches the screen mid-fling. A non-touch
 * pre-scroll marks a fling as running, and a touch intercepted during it sets blockScroll. While
 * blockScroll holds, both nested pre-scroll and nested scroll are skipped. Stopping the nested
 * scroll clears both flags for the next gesture.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class NoBounceBehavior extends AppBarLayout.Behavior {

    /**
     * This is set by the first TYPE_NON_TOUCH pre-scroll, which is how a fling's scroll steps
     * reach the behavior.
     */
    private boolean flinging = false;
    boolean blockScroll = false;

    public NoBounceBehavior() {
    }

    public NoBounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = true;
        }
        if (!blockScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Both flags are reset only after super has finished the stop, so every new nested scroll
        // starts unblocked.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        flinging = false;
        blockScroll = false;
    }

    // A touch arriving while a fling is running blocks further nested scrolling until it stops.
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (flinging) {
            blockScroll = true;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!blockScroll ) {
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }


}
