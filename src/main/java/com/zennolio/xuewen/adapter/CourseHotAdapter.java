/*
 * Fills a grid of course cards with a cover, a title, a learner count and either the study
 * progress or the price. Tapping a card opens the course player with the course id and cover
 * address as extras. Each bind stores the row position in the card's tag, and the click handler
 * checks it against the holder's current position before it acts.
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

public class CourseHotAdapter extends BaseQuickAdapter<CourseData, BaseViewHolder> {

    public CourseHotAdapter(List<CourseData> data) {
        super(R.layout.item_grid_recomend1, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseData courseData) {
        ImageView img = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(), img);
        helper.setText(R.id.tv_title, courseData.getCourse_name());
        // The learner count is appended to a fixed Chinese suffix, so a total of 120 reads as
        // "120人学习".
        helper.setText(R.id.tv_learn_num, courseData.getTotal() + "人学习");
        // A course with any progress shows only "已学N%". Otherwise the price row is shown instead.
        if (courseData.getPercentage() > 0) {
            helper.setVisible(R.id.tv_start, true);
            helper.setVisible(R.id.l_learn_detail, false);
            helper.setText(R.id.tv_start, "已学" + courseData.getPercentage() + "%");
        } else {
            helper.setVisible(R.id.tv_start, false);
            helper.setVisible(R.id.l_learn_detail, true);
            // The amount string is parsed as a double, so a non-numeric amount throws here. For
            // example, "0" shows "免费" in green and "9.9" shows "¥9.9" in the accent colour.
            helper.setText(R.id.tv_status, Double.valueOf(courseData.getAmount()) > 0 ? "¥" + courseData.getAmount() : "免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(courseData.getAmount()) == 0 ? R.color.green : R.color.colorAccent));
        }

        // The click only acts when the tag still equals the holder's current layout position. A
        // click on a row that moved without being rebound therefore does nothing.
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((int) view.getTag() == helper.getLayoutPosition())) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    // The player reads these extras under these exact keys, with the id passed as
                    // a string.
                    bundle.putString("colurseId", "" + courseData.getId());
                    bundle.putString("colurseImg", courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
