/*
 * Stacks two children vertically, each measured to exactly one content-area page, and moves
 * between them by scrolling the layout itself by one page height. A vertical move past the touch
 * slop is taken over only when the current page can no longer scroll that way, checked recursively
 * through the views under the finger. From then on the scroll follows the finger within
 * 0..pageHeight. On release a Scroller, driven by computeScroll, animates to the page chosen by a
 * one-sixth threshold, and mCurrentViewIndex records that target as soon as the animation starts.
 */
package com.base.xuewen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.base.xuewen.view.viewpager.DragDetailFragmentPagerAdapter;

/**
 * 上下两屏的详情布局：两个子 View 各占满一屏。上屏滚到底后继续上拉翻到下屏，
 * 下屏（当前页）滚到顶后继续下拉回到上屏。
 */
public class DragScrollDetailsLayout extends LinearLayout {

    public enum CurrentTargetIndex {
        UPSTAIRS, DOWNSTAIRS
    }

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * The page being shown or animated toward; onLayout, startDrag and the release logic all read
     * it.
     */
    private CurrentTargetIndex mCurrentViewIndex = CurrentTargetIndex.UPSTAIRS;
    private float downX, downY;
    /**
     * Scroll offset at touch down, the base that finger movement is added to while dragging.
     */
    private int downScrollY;
    private boolean dragging;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CurrentTargetIndex getmCurrentViewIndex() {
        return mCurrentViewIndex;
    }

    /**
     * 回到上屏。
     */
    public void scrollToTop() {
        smoothTo(CurrentTargetIndex.UPSTAIRS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Only the first two children are measured and laid out; each gets the full content area
        // exactly, so one page equals one screen of this layout.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Re-snaps the scroll to the current page after a layout pass, for example when the height
        // changes. It does not do this while a drag or an animation owns the scroll position.
        if (!dragging && scroller.isFinished()) {
            scrollTo(0, mCurrentViewIndex == CurrentTargetIndex.DOWNSTAIRS ? pageHeight() : 0);
        }
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // The layout takes the gesture from its children only once startDrag decides the
                // current page has reached its end.
                return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    // Moving the finger up lowers ev.getY(), which raises the scroll. For example,
                    // downScrollY 0 and a 300px upward move give scrollY 300, clamped between the
                    // two page positions.
                    int y = (int) (downScrollY - (ev.getY() - downY));
                    scrollTo(0, Math.max(0, Math.min(pageHeight(), y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // 拖过一屏的 1/6 即翻页
                    int moved = getScrollY() - downScrollY;
                    CurrentTargetIndex next = mCurrentViewIndex;
                    if (Math.abs(moved) > pageHeight() / 6) {
                        next = moved > 0 ? CurrentTargetIndex.DOWNSTAIRS : CurrentTargetIndex.UPSTAIRS;
                    }
                    smoothTo(next);
                }
                return true;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        // A running animation is jumped to its end, so the new gesture starts from a settled page
        // and not from a mid-animation offset.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            scrollTo(0, scroller.getFinalY());
        }
        downScrollY = getScrollY();
    }

    /**
     * 竖向滑动超过阈值，且当前屏在该方向上已滚到头时开始拖动整个布局。
     */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) return false;
        boolean up = mCurrentViewIndex == CurrentTargetIndex.UPSTAIRS;
        View target = getChildAt(up ? 0 : 1);
        float x = ev.getX() - target.getLeft();
        // Maps the touch point into the target child's coordinates. The layout's scrollY must be
        // added because the children are laid out one page apart.
        float y = ev.getY() + getScrollY() - target.getTop();
        // On the upper page only an upward pull (dy < 0) counts, and only when the page cannot
        // scroll further down. On the lower page only a downward pull counts, and only when the
        // page cannot scroll further up.
        if ((up && dy < 0 && !canScroll(target, 1, x, y)) || (!up && dy > 0 && !canScroll(target, -1, x, y))) {
            dragging = true;
            // Restarts the finger baseline where the drag engaged, so the scroll does not jump by
            // the slop distance.
            downY = ev.getY();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    private void smoothTo(CurrentTargetIndex index) {
        mCurrentViewIndex = index;
        int targetY = index == CurrentTargetIndex.DOWNSTAIRS ? pageHeight() : 0;
        // Starts from the current scroll, so it works from any mid-drag offset and takes 300ms.
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 触点下的 View 能否按 direction（1 向下，-1 向上）继续滚动；ViewPager 取当前页。
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        // A ViewPager may hold several laid-out pages, so only the adapter's primary item is
        // checked, with the point mapped into that page.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof DragDetailFragmentPagerAdapter) {
            View page = ((DragDetailFragmentPagerAdapter) ((ViewPager) view).getAdapter()).getPrimaryItem();
            if (page != null && page.getParent() == view) {
                return canScroll(page, direction, x + view.getScrollX() - page.getLeft(), y + view.getScrollY() - page.getTop());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks children from last to first so the one drawn on top is tested first; only
            // children that contain the point are checked.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
