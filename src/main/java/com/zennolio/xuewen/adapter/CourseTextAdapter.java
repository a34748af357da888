package com.zennolio.xuewen.adapter;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class CourseTextAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {
    // The label's text colours as the layout gives them, read from the first row bound.
    private ColorStateList mTextColors;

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
        // Selection shows as primary text colour on no background. Unselected rows get the
        // layout's text colour on the lg_seleter background.
        TextView content = helper.getView(R.id.tv_content);
        if (mTextColors == null) mTextColors = content.getTextColors();
        if (item.isSelete()) {
            content.setBackground(null);
            helper.setTextColor(R.id.tv_content, UIUtils.getColor(R.color.colorPrimary));
        } else {
            content.setTextColor(mTextColors);
            helper.setBackgroundColor(R.id.tv_content, UIUtils.getColor(R.color.lg_seleter));
        }
    }
}
