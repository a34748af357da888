/*
 * Shows each label bean as one drawer chip, colouring it by its selection flag and shrinking the
 * font as the label name gets longer. The chip's background frame carries the row position in its
 * tag and reports clicks through the adapter's child-click mechanism, so the click handler reads
 * the tag to find the tapped label.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import java.util.List;

public class CourseDrawerLayoutTextAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {

    public CourseDrawerLayoutTextAdapter(List<CoursLabelBean> data) {
        super(R.layout.item_drawerlayout_course_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursLabelBean data) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(data.getLabel_name());
        FrameLayout lBg = helper.getView(R.id.l_bg);
        // The tag holds the position at bind time so a child-click handler can tell which label
        // was tapped.
        lBg.setTag(helper.getLayoutPosition());
        helper.addOnClickListener(R.id.l_bg);
        // A selected chip gets blue text, the blue outline and a visible bg view; an unselected
        // one gets grey text, the grey outline and bg hidden.
        if (data.isSelete()) {
            helper.setTextColor(R.id.tv_content, UIUtils.getColor(R.color.color_476eff));
            lBg.setBackgroundResource(R.drawable.shape_bule_side_3dp);
            helper.setGone(R.id.bg,true);
        } else {
            helper.setTextColor(R.id.tv_content, UIUtils.getColor(R.color.font_gray_6));
            lBg.setBackgroundResource(R.drawable.shape_gray_side_3dp);
            helper.setGone(R.id.bg,false);
        }
        // Size bands: up to 4 characters gives 15dp, exactly 5 gives 13dp, and 6 or more gives
        // 11dp. An empty or null name keeps whatever size the recycled view already had.
        if (!TextUtils.isEmpty(data.getLabel_name())) {
            if (data.getLabel_name().length() > 4 && data.getLabel_name().length() < 6) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (data.getLabel_name().length() <= 4) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
    }
}
