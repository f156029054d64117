/*
 * Intercepts touches based on its own vertical position and scroll amount. Near the top of its
 * parent it resets its scroll, sets MainActivity.isCanScroll and passes every touch to its
 * children. Otherwise it takes over an upward drag beyond the touch slop only while it has
 * scrolled less than maxSlideDis.
 */
package com.peltelor.browser.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    private float mDownY;
    private float mSlop;
    /**
     * Points at the last instance built by the two-argument constructor. The other constructors
     * set neither this field nor mSlop, so mSlop stays 0 for those instances.
     */
    public static MyNestedScrollView MyNestedScrollView;
    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MyNestedScrollView = this;
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滑动的最大距离（默认是10px）
     */
    private float maxSlideDis = 10;
    public void setMaxSlideDis(float maxSlideDis) {
        this.maxSlideDis = maxSlideDis;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println("----------getY()---"+getY());
        // This check comes before the switch, so while Y is 600 or less no ACTION_DOWN position is
        // recorded either.
        if (getY()<= 600) {
            setScrollY(0);
            MainActivity.isCanScroll = true;
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                float offsetY = moveY - mDownY;
                // For example, a touch down at raw Y 800 that moves to 770 gives an offset of -30.
                // With a slop of 24 that counts as an upward drag, and it is intercepted only if
                // scrollY is below 10.
                if (offsetY < 0 && Math.abs(offsetY) >= mSlop) {
                    //向上滑，当NestedScrollView已滚动距离小于最大滑动距离时，让NestedScrollView拦截事件
                    return needScrollParent();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean needScrollParent() {
        return getScrollY() < maxSlideDis;
    }
}
