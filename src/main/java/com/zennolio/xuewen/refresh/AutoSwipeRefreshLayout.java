package com.zennolio.xuewen.refresh;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The screens' pull-to-refresh: a SwipeRefreshLayout that can also start refreshing by itself
 * (autoRefresh), asks for more when the list is dragged on past its end (the footer), and lets
 * pulling start only while an AppBarLayout above it is fully expanded.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * onRefresh on pull-down, onLoadMoreRequested on a drag past the end.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        void onLoadMoreRequested();
    }

    /**
     * Heights of a custom header or footer; only the spring height is used here (how far the
     * spinner travels).
     */
    public interface DragHander {
        int getDragLimitHeight(View rootView);

        int getDragMaxHeight(View rootView);

        int getDragSpringHeight(View rootView);

        void restSmartPosition();
    }

    private OnRefreshListener listener;
    private boolean enableHeader = true;
    private boolean enableFooter = true;
    private boolean appBarExpanded = true;
    private boolean loadingMore;
    private AppBarLayout appBarLayout;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * Shows the spinner and calls onRefresh, as a pull would.
     */
    public void autoRefresh() {
        if (!isRefreshing()) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void onFinishFreshAndLoad() {
        setRefreshing(false);
        loadingMore = false;
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
        setEnabled(enableHeader && appBarExpanded);
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
    }

    public void setEnable(boolean enable) {
        setEnableHeader(enable);
        setEnableFooter(enable);
    }

    public void setHeader(DragHander header) {
        int spring = header.getDragSpringHeight(this);
        if (spring > 0) {
            setProgressViewEndTarget(false, spring);
        }
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        if (appBarLayout == null || appBarLayout == this.appBarLayout) {
            return;
        }
        this.appBarLayout = appBarLayout;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                appBarExpanded = verticalOffset >= 0;
                setEnabled(enableHeader && appBarExpanded);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (appBarLayout == null) {
            setAppBarLayout(AutoSwipeRefreshLayoutHelper.findAppBarLayout(this));
        }
    }

    /**
     * A drag past the end asks for more, once until onFinishFreshAndLoad. Listeners that are also
     * a BaseQuickAdapter's load-more listener get it from the adapter instead.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && enableFooter && !loadingMore && !isRefreshing() && listener != null
                && !(listener instanceof BaseQuickAdapter.RequestLoadMoreListener)) {
            loadingMore = true;
            listener.onLoadMoreRequested();
        }
    }
}
