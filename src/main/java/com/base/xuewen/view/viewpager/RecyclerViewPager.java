/*
 * Attaches a PagerSnapHelper so flings stop on whole items, and tracks the current page in
 * currentPosition. Jumps made through scrollToPosition are reported at once. User scrolls are
 * reported when scrolling goes idle and the snapped view is known.
 */
package com.base.xuewen.view.viewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页滑动的 RecyclerView：每次停在一整项上，页码变化时通知 OnPageChangedListener。
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so the first page never triggers a change on its own.
     */
    private int currentPosition = 0;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        changePage(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snap = snapHelper.findSnapView(getLayoutManager());
            // The adapter position of the view the helper would snap to is the page now shown.
            if (snap != null) changePage(getLayoutManager().getPosition(snap));
        }
    }

    private void changePage(int position) {
        // Skips repeats and negative positions such as NO_POSITION.
        if (position == currentPosition || position < 0) return;
        int old = currentPosition;
        currentPosition = position;
        // Iterates over a copy so a listener may add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnPageChangedListener listener : new ArrayList<>(listeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
