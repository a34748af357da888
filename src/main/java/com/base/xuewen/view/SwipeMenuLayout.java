/*
 * Lays the first child across the full width and the remaining visible children in a row past its
 * right edge, then reveals them by scrolling the layout horizontally between 0 and their total
 * width. A horizontal move past the touch slop is intercepted and scrolls with the finger. On
 * release, velocity and position decide whether a Scroller animation, driven by computeScroll,
 * opens or closes the menu. result records the last target, and setCanSwipeng(false) passes
 * touches to the default handling.
 */
package com.base.xuewen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑菜单：第一个子 View 是内容，其后的子 View 排在内容右侧作为菜单（如删除），
 * 向左滑开、向右滑或点内容收起。
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    /**
     * Obtained on the first touch and recycled on up or cancel, so one tracker covers one gesture.
     */
    private VelocityTracker velocityTracker;
    private float downX, downY, lastX;
    private boolean dragging;
    private boolean canSwipe = true;
    /**
     * Sum of the visible menu children's widths, recomputed on each measure; it is the largest
     * allowed horizontal scroll.
     */
    private int menuWidth;
    private State result = State.CLOSE;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        // Four times the system's minimum fling speed, so only clearly fast swipes override the
        // half-way rule.
        minFling = config.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
            for (int i = 1; i < getChildCount(); i++) {
                View menu = getChildAt(i);
                if (menu.getVisibility() == GONE) continue;
                LayoutParams lp = menu.getLayoutParams();
                // A fixed width from the layout params is used as is; otherwise the menu takes its
                // natural width. Its height is forced to match the content.
                int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                menu.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += menu.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are placed left to right from 0, so the menu starts exactly at this
            // layout's right edge and stays hidden until scrolled into view.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Stops the animation where it is; the new drag continues from the current scroll.
                if (!scroller.isFinished()) scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move beyond the slop that is more horizontal than vertical is taken, so
                // vertical scrolling of a parent list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区域只收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe) return super.onTouchEvent(ev);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev.getX());
                if (dragging) {
                    // A finger moving left raises the scroll; the clamp keeps the row between
                    // closed and fully open.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging || getScrollX() > 0) {
                    // A fast left fling opens the menu and a fast right fling closes it. Otherwise
                    // the menu opens when more than half of it shows: with menuWidth 200 and
                    // scrollX 120, a slow release opens it.
                    boolean open = vx < -minFling || (vx <= minFling && getScrollX() > menuWidth / 2);
                    smoothTo(open ? menuWidth : 0);
                }
                dragging = false;
                return true;
        }
        return true;
    }

    private void smoothTo(int x) {
        // result reflects the target as soon as the animation starts, not when it ends.
        result = x > 0 ? State.RIGHTOPEN : State.CLOSE;
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * 最后一次手势的结果：菜单打开或收起。
     */
    public State getResult() {
        return result;
    }

    /**
     * 正在拖动或正在滑向打开/收起时为 true。
     */
    public boolean islling() {
        return dragging || !scroller.isFinished();
    }

    public void setCanSwipeng(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    /**
     * 立即收起菜单。
     */
    public void resetStatus() {
        // Aborting first stops a pending animation from moving the row again after the jump to
        // closed.
        if (!scroller.isFinished()) scroller.abortAnimation();
        dragging = false;
        result = State.CLOSE;
        scrollTo(0, 0);
    }
}
