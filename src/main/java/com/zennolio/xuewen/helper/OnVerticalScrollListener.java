/*
 * Maps each RecyclerView scroll event to one of four overridable hooks: reached top, reached
 * bottom, scrolled up or scrolled down. Subclasses override the hooks they need.
 */
package com.zennolio.xuewen.helper;

import android.support.v7.widget.RecyclerView;

public class OnVerticalScrollListener extends RecyclerView.OnScrollListener {
    int total = 0;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The top check comes first, so a list that cannot scroll in either direction reports only
        // onScrolledToTop().
        if (!recyclerView.canScrollVertically(-1)) {
            // 滚动到达顶部
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            // 滚动到达底部
            onScrolledToBottom();
        } else if (dy < 0) {
            // total is reset on each event, so only that event's dy counts: dy of -10 calls
            // onScrolledUp(-10), while -5 or 12 triggers nothing.
            total = 0;
            total += dy;
            if (total < -7) {
                onScrolledUp(total);
            }
        } else if (dy > 0) {
            total = 0;
            total += dy;
            if (total > 15) {
                onScrolledDown(total);
            }

        }
    }

    //滚动到最上面
    public void onScrolledToTop() {

    }

    //滚动到最下面
    public void onScrolledToBottom() {

    }

    //向上滚动
    public void onScrolledUp(int dY) {

    }

    //向下滚动
    public void onScrolledDown(int dY) {

    }
}
