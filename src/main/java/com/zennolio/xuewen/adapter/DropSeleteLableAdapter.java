/*
 * Shows filter labels as rows, colouring the title and row background by selection state. The two
 * background colours come from the caller. The text colours come from resources.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import java.util.List;

public class DropSeleteLableAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {

    /**
     * Background colour value for unselected rows, applied directly with setBackgroundColor, so it
     * must be a colour and not a resource id.
     */
    private int bgColor;
    /**
     * Background colour value for the selected row, also applied directly as a colour.
     */
    private int seleteBg;

    public DropSeleteLableAdapter(List<CoursLabelBean> data,int bgColor,int seleteBg) {
        super(R.layout.item_filter_left, data);
        this.bgColor=bgColor;
        this.seleteBg=seleteBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursLabelBean item) {
        setTitle(helper,item);
    }

    private void setTitle(BaseViewHolder helper,CoursLabelBean bean) {
        TextView textView=helper.getView(R.id.tv_title);
        LinearLayout ll= helper.getView(R.id.ll_root_view);
        // A non-empty "all" text takes priority over the label name, so a catch-all row can show
        // its own caption.
        String title= !TextUtils.isEmpty(bean.getAll())?bean.getAll():bean.getLabel_name();
        helper.setText(R.id.tv_title,title);
        if (bean.isSelete()){
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            ll.setBackgroundColor(seleteBg);
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_gray_6));
            ll.setBackgroundColor(bgColor);
        }
    }


}
