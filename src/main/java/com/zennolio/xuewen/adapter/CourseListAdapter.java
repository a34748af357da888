/*
 * Fills course rows with a cover, a title, a learner count, a type marker, and either the study
 * progress or a price. The show flag, set through a constructor or a chainable setter, decides
 * what a course with no progress displays. Setters return the adapter so calls can be chained.
 */
package com.zennolio.xuewen.adapter;

import android.widget.ImageView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseData, BaseViewHolder> {
    /**
     * True makes a course with no progress show its price. False makes it show "已学0%" instead.
     */
    boolean show = true;
    boolean take = false;

    public boolean isTake() {
        return take;
    }

    public CourseListAdapter setTake(boolean take) {
        this.take = take;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * The change only affects rows bound after this call, because the setter triggers no redraw.
     */
    public CourseListAdapter setShow(boolean show) {
        this.show = show;
        return this;
    }

    public CourseListAdapter(List<CourseData> data) {
        super(R.layout.item_home_content, data);
    }

    public CourseListAdapter(List<CourseData> data, boolean show) {
        super(R.layout.item_home_content, data);
        this.show = show;
    }

    public CourseListAdapter(List<CourseData> data, boolean show, boolean take) {
        super(R.layout.item_home_content, data);
        this.show = show;
        this.take = take;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseData courseData) {
        ImageView img = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(), img);
        helper.setText(R.id.tv_title, courseData.getCourse_name());
        helper.setText(R.id.tv_learn_num, courseData.getTotal() + "人学习");
        // setGone shows the view when its flag is true, so the iv_take marker appears only for
        // course type "0".
        helper.setGone(R.id.iv_take, "0".equals(courseData.getCourse_type()));
        if (courseData.getPercentage() > 0) {
            helper.setVisible(R.id.tv_start, true);
            helper.setVisible(R.id.l_learn_detail, false);
            // Progress above 100 is clamped for display, so 120 reads "已学100%".
            helper.setText(R.id.tv_start, "已学" + (courseData.getPercentage() <= 100 ? courseData.getPercentage() : 100) + "%");
        } else {
            // With show true, the price row appears and tv_start is hidden while still keeping its
            // space. With show false, "已学0%" appears and the price views are removed from the
            // layout.
            helper.setVisible(R.id.tv_start, !show);
            helper.setGone(R.id.l_learn_detail, show);
            helper.setGone(R.id.tv_status, show);
            helper.setText(R.id.tv_start, "已学0%");
            // The amount is parsed as a double, so "0" shows "免费" in green and any positive value
            // shows "¥" and the amount in the accent colour.
            helper.setText(R.id.tv_status, Double.valueOf(courseData.getAmount()) > 0 ? "¥" + courseData.getAmount() : "免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(courseData.getAmount()) == 0 ? R.color.green : R.color.colorAccent));
        }
    }
}
