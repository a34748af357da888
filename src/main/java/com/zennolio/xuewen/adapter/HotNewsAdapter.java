/*
 * Lists news titles with their formatted creation time. Tapping a row opens HotNewsDetailActivity
 * with the whole HotNewsData under key_id. The row position is stored as a tag at bind time and
 * checked on click, so a click is ignored if the row's layout position has changed since it was
 * bound.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.ui.activity.HotNewsDetailActivity;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

/**
 * 热门资讯的适配器
 */
public class HotNewsAdapter extends BaseQuickAdapter<HotNewsData, BaseViewHolder> {

    public HotNewsAdapter(List<HotNewsData> data) {
        super(R.layout.item_home_hot_news_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotNewsData news) {
        helper.setText(R.id.tv_news_detail, news.getTitle());
        // The time line is only set when create_time is non-zero; otherwise the view is cleared.
        if (news.getCreate_time() != 0) {
            helper.setText(R.id.tv_news_time, DateUtils.formatDateMax(news.getCreate_time()));
        } else {
            helper.setText(R.id.tv_news_time, "");
        }
        // The tag is rewritten on every bind, so it always holds the position this holder was last
        // bound at.
        helper.setTag(R.id.ll_news,helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int)v.getTag()==helper.getLayoutPosition()){
                    Intent intent = new Intent(mContext, HotNewsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Because putSerializable is used, HotNewsData must be Serializable, and the
                    // detail screen receives the object under key_id.
                    bundle.putSerializable("key_id", news);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
