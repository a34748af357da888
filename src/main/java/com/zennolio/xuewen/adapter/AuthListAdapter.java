/*
 * Binds course records to item_auth_list rows with title, organisation, learner count, rounded
 * cover and either progress or price; taps are reported through the adapter's child-click
 * listener.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class AuthListAdapter extends BaseQuickAdapter<CourseData, BaseViewHolder> {

    public AuthListAdapter(List<CourseData> data) {
        super(R.layout.item_auth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseData item) {
        RoundImageView ivImg = helper.getView(R.id.iv_img);

        helper.setText(R.id.tv_title, item.getCourse_name())
                .setText(R.id.tv_name, item.getTch_org());
        helper.setText(R.id.tv_person_count, item.getTotal() + "人学习");
        // Both extra arguments use the same dark color resource.
        ImageLoader.loadImage(mContext, item.getCover_photo_all(), ivImg, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
        // Progress above 0 shows the learned percentage in blue; otherwise the row always shows ¥
        // plus the raw amount, even when it is zero.
        if (item.getPercentage() > 0) {//已学
            helper.setText(R.id.tv_price, "已学" + item.getPercentage() + "%");
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_267DFF));
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getAmount());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.font_2));
        }
        // Clicks on the root view go to the adapter's item-child click listener instead of being
        // handled here.
        helper.addOnClickListener(R.id.ll_root_view);
    }
}
