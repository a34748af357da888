/*
 * Shows a question's options in review form, with number and text, a right or wrong icon on the
 * chosen option and a marker on every correct option.
 */
package com.zennolio.xuewen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ExaminationData;

import java.util.List;

public class ExaminationItemAdapter extends BaseQuickAdapter<ExaminationData.OptionBean, BaseViewHolder> {
    public ExaminationItemAdapter(List<ExaminationData.OptionBean> data) {
        super(R.layout.item_examination_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationData.OptionBean item) {
        helper.setText(R.id.tv_number, item.getNumber() + ".");
        helper.setText(R.id.tv_title, item.getOption_content());
        ImageView right_iv = helper.getView(R.id.cb_num);
        ImageView ivSelect = helper.getView(R.id.iv_img);
        // Only a selected option gets an icon: ic_pay_true when its correct value is 1, the
        // wrong-box icon otherwise.
        if (item.isSelete()) {
            if (item.getCorrect() == 1) {
                right_iv.setImageResource(R.mipmap.ic_pay_true);
            } else {
                right_iv.setImageResource(R.mipmap.ico_selection_box_wrong);
            }
        }

        // Correct options are marked whether or not they were selected; INVISIBLE keeps the
        // marker's space for other rows.
        if (item.getCorrect()==1){
            ivSelect.setVisibility(View.VISIBLE);
        }else {
            ivSelect.setVisibility(View.INVISIBLE);
        }

    }
}
