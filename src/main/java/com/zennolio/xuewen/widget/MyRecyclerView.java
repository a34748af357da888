/*
 * Static helpers that estimate how far a RecyclerView driven by a LinearLayoutManager has
 * scrolled, how tall its content is, and whether the bottom has been reached, using only the views
 * currently laid out. isLinearBottom compares the results of getLinearScrollY and
 * getLinearTotalHeight, and both of those are built from getHeaderHeight and getItemHeight, which
 * measure one laid-out child including its vertical margins. Every helper casts the layout manager
 * to LinearLayoutManager, so a list with any other layout manager throws ClassCastException.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true once the estimated offset plus the visible height reaches the estimated total;
     * for example, offset 900, height 1000 and total 1900 give 1900 >= 1900, so true. With no
     * laid-out views both estimates are 0, so any height returns true.
     */
    public static boolean isLinearBottom(RecyclerView recycler) {

        int scrollheight = getLinearScrollY(recycler);
        int totalHeight = getLinearTotalHeight(recycler);
        if ((scrollheight + recycler.getHeight()) >= totalHeight) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the offset as header height plus one item height per item above the first visible
     * position, minus how far that item's decorated bottom sits down the view. For example, header
     * 200, item 100, position 3 and bottom 40 give 200 + 300 - 40 = 460. Results below 0 are
     * clamped to 0.
     */
    public static int getLinearScrollY(RecyclerView recycler) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int scrollheight;

        int headheight = getHeaderHeight(recycler);
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = getItemHeight(recycler);
        // With no view at the first visible position, nothing can be measured, so the offset is
        // reported as 0.
        if (firstVisiableChildView == null) {
            scrollheight = 0;
        } else {
            scrollheight = (headheight + itemHeight * position);
            scrollheight = scrollheight - layoutManager.getDecoratedBottom(firstVisiableChildView);
            if (scrollheight < 0) {
                scrollheight = 0;
            }
        }
        return scrollheight;
    }

    /**
     * Uses the last completely visible child as the sample for every row, returning its height
     * plus top and bottom margins, or 0 when there is no such view.
     */
    public static int getItemHeight(RecyclerView recycler) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();

        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        View view = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        int height;
        if (view != null) {
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            height = view.getHeight() + lp.topMargin + lp.bottomMargin;
        } else {
            height = 0;
        }
        return height;
    }

    /**
     * Estimates the content height as one header plus item height for each remaining adapter item;
     * for example, header 200, 21 items and item height 100 give 200 + 20 * 100 = 2200. It is 0
     * when the first visible position has no view.
     */
    public static int getLinearTotalHeight(RecyclerView recycler) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int totalHeight;
        int position1 = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position1);
        int headerHeight = getHeaderHeight(recycler);
        if (view != null) {
            int itemHeight = getItemHeight(recycler);
            totalHeight = headerHeight + (layoutManager.getItemCount() - 1) * itemHeight;
        } else {
            totalHeight = 0;
        }
        return totalHeight;
    }

    /**
     * Measures whichever child is first completely visible, including margins, so the value
     * changes with the scroll position.
     */
    public static int getHeaderHeight(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        View view = layoutManager.findViewByPosition(first);
        int height;
        if (view != null) {
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            height = view.getHeight() + lp.topMargin + lp.bottomMargin;
        } else {
            height = 0;
        }
        return height;
    }
}
