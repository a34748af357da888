/*
 * Shows course labels as a list of titles, coloured primary when selected and dark grey otherwise.
 * Each title view carries its row position as a tag for click handling.
 */
package com.zennolio.xuewen.adapter;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import java.util.List;

/**
 * 课程标签选择Adapter
 */
public class CourseSeleteLeablAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {

    public CourseSeleteLeablAdapter(List<CoursLabelBean> data) {
        super(R.layout.item_selete_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursLabelBean item) {
        helper.setText(R.id.tv_title, item.getLabel_name());
        // The tag holds the current layout position, so code reading the view later can tell which
        // row it came from.
        helper.setTag(R.id.tv_title, helper.getLayoutPosition());
        if (item.isSelete()) {
            helper.setTextColor(R.id.tv_title, UIUtils.getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_title, UIUtils.getColor(R.color.black_333333));
        }
    }
}
