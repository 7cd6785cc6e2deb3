/*
 * transformPage is empty, so pages keep the ViewPager's plain sliding layout at every scroll
 * position.
 */
package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel page transformer: pages are left as they are.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
