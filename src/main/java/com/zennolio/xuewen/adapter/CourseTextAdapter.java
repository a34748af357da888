package com.zennolio.xuewen.adapter;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import java.util.List;

public class CourseTextAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {
    public CourseTextAdapter(List<CoursLabelBean> data) {
        super(R.layout.item_course_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursLabelBean item) {
        helper.setText(R.id.tv_content, item.getLabel_name());
        // The position tag and the child click listener both sit on tv_l, so a handler can map a
        // click back to its label.
        helper.setTag(R.id.tv_l, helper.getLayoutPosition());
        helper.addOnClickListener(R.id.tv_l);
        // Selection shows as primary text colour. Unselected rows get the lg_seleter background.
        if (item.isSelete()) {
            helper.setTextColor(R.id.tv_content, UIUtils.getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundColor(R.id.tv_content, UIUtils.getColor(R.color.lg_seleter));
        }
    }
}
