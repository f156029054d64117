/*
 * Moves the header only through translationY, between 0 (fully shown) and minus its height (fully
 * hidden). Nested pre-scroll events shift it and consume the part of the scroll they use, so the
 * content scrolls only by the rest. When a nested scroll stops, a header left part-way is animated
 * to the nearer end.
 */
package com.peltelor.browser.main.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of the news page's header (id_uc_news_header_pager): the header moves up with the
 * content as it is scrolled up, comes back when the content is pulled down at its top, and snaps
 * fully open or closed when the scroll stops.
 */
public class UcNewsHeaderPagerBehavior extends CoordinatorLayout.Behavior<View> {

    public interface OnPagerStateListener {
        void onPagerClosed();

        void onPagerOpened();
    }

    private static final int DURATION = 300;

    public UcNewsHeaderPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Joins every vertical nested scroll from any scrolling descendant, whether touch or
        // fling.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float current = child.getTranslationY();
        float min = -child.getHeight();
        // Up: the header goes first. Down: only once the content is back at its top.
        if ((dy > 0 && current > min) || (dy < 0 && current < 0 && !target.canScrollVertically(-1))) {
            // Clamped to [-height, 0]. With height 200, translation -50 and dy 30, the header goes
            // to -80 and 30 px are consumed. With dy 300 it stops at -200, consumes 150 and leaves
            // 150 to the content.
            float next = Math.max(min, Math.min(0, current - dy));
            child.setTranslationY(next);
            // Has the same sign as dy: pulling down from -50 to -10 consumes -40, so the content
            // does not also move those pixels.
            consumed[1] = (int) (current - next);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                   @NonNull View target, int type) {
        float current = child.getTranslationY();
        // Only a header left part-way is settled, and it opens when more than half of it shows.
        // With height 200, -80 opens and -120 closes.
        if (current < 0 && current > -child.getHeight()) {
            settle(child, current > -child.getHeight() / 2f);
        }
    }

    private void settle(View child, boolean open) {
        // Cancelling first stops an animation already running from fighting the new target. The
        // duration is in milliseconds.
        child.animate().cancel();
        child.animate().translationY(open ? 0 : -child.getHeight()).setDuration(DURATION).start();
    }
}
