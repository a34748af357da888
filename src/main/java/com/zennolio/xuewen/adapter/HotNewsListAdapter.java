/*
 * Binds each news item into a row with its title, source line, date and an optional cover image.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 热门资讯的适配器
 */
public class HotNewsListAdapter extends BaseQuickAdapter<HotNewsData, BaseViewHolder> {

    public HotNewsListAdapter(List<HotNewsData> data) {
        super(R.layout.item_hot_news_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotNewsData news) {
        ImageView imageView = helper.getView(R.id.iv_newss);
        // tv_news_time receives the source, 来源： plus the WeChat name, or stays empty when there is
        // no name. tv_news_detail receives create_time formatted as yyyy-MM-dd.
        helper.setText(R.id.tv_title, news.getTitle())
                .setText(R.id.tv_news_time, TextUtils.isEmpty(news.getWechatname())?"":"来源："+news.getWechatname())
                .setText(R.id.tv_news_detail, DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(news.getCreate_time())));
        // Rows without a cover set the image to GONE, and rows with one set it back to VISIBLE.
        // This matters because a recycled view may still carry GONE from an earlier row.
        if (!TextUtils.isEmpty(news.getCover())) {
            ImageLoader.loadImage(news.getCover(), imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
