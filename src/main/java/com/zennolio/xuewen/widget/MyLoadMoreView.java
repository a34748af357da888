package com.zennolio.xuewen.widget;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * 列表底部的加载更多：加载中、加载失败（点击重试）、没有更多三种状态。
 */
public class MyLoadMoreView extends SimpleLoadMoreView {
}
