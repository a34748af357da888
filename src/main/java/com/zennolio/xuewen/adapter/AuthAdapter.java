/*
 * Binds course records to item_college rows showing cover, title, learner count and either
 * progress or price, and opens the course player when a row is tapped.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class AuthAdapter extends BaseQuickAdapter<CourseData, BaseViewHolder> {

    public AuthAdapter(List<CourseData> data) {
        super(R.layout.item_college, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseData item) {

        ImageView img = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, item.getCover_photo_all(), img);

        helper.setText(R.id.tv_title, item.getCourse_name());
        helper.setText(R.id.tv_learn_num, item.getTotal() + "人学习");
        // Progress above 0 shows the learned percentage in blue; otherwise the price branch below
        // is used.
        if (item.getPercentage() > 0) {//已学
            helper.setText(R.id.tv_status, "已学" + item.getPercentage() + "%");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_267DFF));
        } else {
            // getAmount has to parse as a double or Double.valueOf throws. Example: "9.9" shows
            // ¥9.9 in the accent color, "0" shows 免费 in green.
            helper.setText(R.id.tv_status, Double.valueOf(item.getAmount()) > 0 ? "¥" + item.getAmount() : "免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(item.getAmount()) == 0 ? R.color.green : R.color.colorAccent));
        }

        // Stores the position at bind time on the row so the click can check that the row still
        // shows this item.
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Opens the player only when the stored position equals the holder's current one,
                // passing the course id as a string and the cover URL under the keys colurseId and
                // colurseImg.
                if (pos == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", item.getId() + "");
                    bundle.putString("colurseImg", item.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
