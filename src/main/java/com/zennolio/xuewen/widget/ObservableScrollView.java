/*
 * A ScrollView that reports every vertical offset to an AddScrollListener and turns large single
 * scroll steps into direction callbacks on a ScrollListener. Direction callbacks are gated by two
 * timestamps: after an increasing-offset report, changes are ignored for 500 ms. Separately, it
 * intercepts touches once a finger moves more than 50 pixels vertically from where it went down.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.Date;

public class ObservableScrollView extends ScrollView {

    /**
     * Fixed vertical distance in pixels, not taken from ViewConfiguration, that a drag must exceed
     * before touches are intercepted.
     */
    private int mTouchSlop = 50;
    private int downX;
    private int downY;
    /**
     * A single scroll step must be strictly greater than this many pixels to count as a direction
     * change.
     */
    private static final int SCROLLLIMIT = 60;      //判断滚动的临界值
    public static final int SCROLL_UP = 0x0001;      //方向是向上滚

    public static final int SCROLL_DOWN = 0x0010;      //方向是向下滚

    private Long startTime = 0L;     //开始的时间

    private Long endTime = 0L;    //结束的时间

    private ScrollListener mListener;
    private AddScrollListener addScrollListener;
    private ScrollBottomListener listener;

    public ObservableScrollView(Context context) {
        super(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This listener gets every new top offset, before any time or distance filtering.
        if (addScrollListener != null) {
            addScrollListener.onScrollChanged(t);
        }
        // endTime starts at 0, so the first change always passes the 500 ms gate. After that, only
        // the increasing-offset branch updates endTime, so it opens the gate again only 500 ms
        // after the last SCROLL_UP report.
        startTime = new Date().getTime();
        //大于500毫秒的认为是有效的
        if (Math.abs(endTime - startTime) > 500) {
            if (oldt > t) {
                // For example, oldt 300 and t 200 give 100, which exceeds 60, so
                // scrollOritentionUP(SCROLL_DOWN, 100) is called.
                int distance = oldt - t;
                //当上次的位置大于现在的位置，且上次的滚动有效
                if (distance > SCROLLLIMIT) {
                    //判断为向下滚动
                    if (mListener != null) {
                        startTime = new Date().getTime();
                        mListener.scrollOritentionUP(SCROLL_DOWN, distance);
                    }
                    return;
                }
            }
            // For example, oldt 100 and t 250 give 150, which exceeds 60, so
            // scrollOritentionDOWN(SCROLL_UP, 150) is called.
            if (oldt < t) {
                int distance = t - oldt;
                //当上次的位置小于现在的位置，且上次的滚动有效
                if (distance > SCROLLLIMIT) {
                    //判断为向上滚动
                    if (mListener != null) {
                        // Setting endTime here makes the next 500 ms of scroll changes produce no
                        // direction callbacks.
                        endTime = new Date().getTime();
                        mListener.scrollOritentionDOWN(SCROLL_UP, distance);

                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored, so later moves are measured against the
                // screen rather than this view.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // For example, a down at y 400 and a move to y 460 differ by 60, which exceeds 50.
                // Returning true then takes the gesture away from child views for the rest of the
                // stream.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollListener(ScrollListener listener) {
        this.mListener = listener;
    }

    public void setAddScrollListener(AddScrollListener listener) {
        this.addScrollListener = listener;
    }

    /**
     * Receives the new vertical scroll offset on every scroll change.
     */
    public interface AddScrollListener {
        public void onScrollChanged(int y);
    }

    /**
     * The first argument receives SCROLL_UP or SCROLL_DOWN and the second the distance in pixels.
     */
    public interface ScrollListener {
        /**
         * 向上滚动
         */
        public void scrollOritentionUP(int direction, int distance);

        /**
         * 向下滚动
         */
        public void scrollOritentionDOWN(int direction, int distance);
    }

    public interface ScrollBottomListener {
        /**
         * 滚动到顶部
         */
        void onTop();

        /**
         * 滚动到底
         */
        void onBottom();
    }

    public void setOnScrollBottom(ScrollBottomListener listener) {
        this.listener = listener;
    }
}
