/*
 * Binds the answer options of one exam question, each with a number, text, checkbox and a
 * correct-answer mark. The owning question, held in a field, drives whether rows are enabled,
 * whether correct options are marked and, in setSelectedEntity, whether a click acts as single or
 * multiple choice. Clicks change the options' selected flags and then redraw every row, and
 * convert reads those flags back.
 */
package com.zennolio.xuewen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class ExaminationAdapter extends BaseQuickAdapter<ExaminationData.OptionBean, BaseViewHolder> {
    /**
     * The question these options belong to; it stays null until setExaminationData or
     * setSelectedEntity is called.
     */
    private ExaminationData examinationData;

    public ExaminationData getExaminationData() {
        return examinationData;
    }

    /**
     * Returns this adapter, so the call can be chained after construction.
     */
    public ExaminationAdapter setExaminationData(ExaminationData examinationData) {
        this.examinationData = examinationData;
        return this;
    }

    public ExaminationAdapter(List<ExaminationData.OptionBean> data) {
        super(R.layout.item_examination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationData.OptionBean item) {
        helper.setText(R.id.tv_number, item.getNumber() + ".");
        helper.setText(R.id.tv_title, item.getOption_content());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The correct mark starts hidden for each bind, and is shown below only when both
        // conditions hold.
        iv_img.setVisibility(View.GONE);
        CheckBox checkBox = helper.getView(R.id.cb_num);
        // With no question set, the enabled and clickable state is left as the recycled view had
        // it.
        if (examinationData != null) {
            if (examinationData.isEnable()) {
                helper.itemView.setClickable(true);
                helper.itemView.setEnabled(true);

            } else {
                helper.itemView.setEnabled(false);
                helper.itemView.setClickable(false);
            }
        }
        // The checked state follows the option's selected flag on every bind, so recycled rows
        // cannot keep an old check.
        if (item.isSelete()) {
            helper.setChecked(R.id.cb_num, true);
        } else {
            helper.setChecked(R.id.cb_num, false);
        }
        // istrue picks the wrong-answer box as the checkbox's button drawable, in place of the
        // checkbox3 drawable.
        if (item.istrue()) {
            checkBox.setButtonDrawable(R.mipmap.ico_selection_box_wrong);
        } else {
            checkBox.setButtonDrawable(R.drawable.checkbox3);
        }

        if (examinationData != null) {
            // The correct mark shows only when the question allows it and the option's correct
            // value is 1.
            if (examinationData.isShow() && item.getCorrect() == 1) {
                iv_img.setVisibility(View.VISIBLE);
            } else {
                iv_img.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces the stored question with the one passed in, then updates selection according to its
     * type.
     */
    public void setSelectedEntity(ExaminationData.OptionBean entity, ExaminationData examinationData) {
        this.examinationData = examinationData;
        if (this.examinationData != null) {
            // Type 0 is single choice; the loop clears any selected option and selects only the
            // clicked one if it was not already selected. With A selected, clicking B gives A off,
            // B on; clicking A again leaves none selected.
            if (this.examinationData.getType() == 0) {
                for (ExaminationData.OptionBean past : getData()) {
                    if (past.isSelete())
                        past.setSelete(false);
                    else past.setSelete(past.getId() == entity.getId());
                }
            } else {
                //多选
                if (entity.isSelete())
                    entity.setSelete(false);
                else
                    entity.setSelete(true);
            }

            // Logs which mode was applied: "单选" for type 0 and "多选" otherwise.
            LogUtil.e("-----------"+(this.examinationData.getType() == 0 ?"单选":"多选"));
        }
        // A full redraw is needed because a single-choice click can change rows other than the
        // clicked one.
        notifyDataSetChanged();
    }


}
