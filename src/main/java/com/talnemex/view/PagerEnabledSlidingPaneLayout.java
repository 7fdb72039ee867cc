package com.talnemex.view;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A SlidingPaneLayout whose closed pane opens by a swipe only from the left edge, so horizontal
 * swipes elsewhere (the banner's pager) stay with the content.
 */
public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {

    /**
     * 可以拉出菜单的左边缘宽度
     */
    private float mEdgeSize;
    private float mInitialMotionX;

    public PagerEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEdgeSize = 24 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = ev.getX();
        }
        if (!isOpen() && mInitialMotionX > mEdgeSize) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
