/*
 * Lists past test results as time, score and grade name. The score is shown with a 分 suffix, the
 * number and the unit at different sizes. The grade label takes one of six fixed colours chosen by
 * matching its name.
 */
package com.zennolio.xuewen.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HistoryBean;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

import java.util.List;

public class HistoryResultAdapter extends BaseQuickAdapter<HistoryBean.DataBean, BaseViewHolder> {


    public HistoryResultAdapter(List<HistoryBean.DataBean> data) {
        super(R.layout.item_history_result, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryBean.DataBean item) {

        // The creation time is shown exactly as the bean provides it, with no formatting.
        baseViewHolder.setText(R.id.tv_time,item.getCreate_time());
        baseViewHolder.setText(R.id.tv_score,item.getFraction()+"分");
        baseViewHolder.setText(R.id.tv_desc,item.getRange_name());

        CSSTextView score = baseViewHolder.getView(R.id.tv_score);
        TextView desc = baseViewHolder.getView(R.id.tv_desc);

        // The number string passed here matches the digits of the fraction + 分 text set above,
        // with 18 for the digits and 13 for the unit.
        score.setTextArrSize(item.getFraction()+"",18);
        score.setTextArrSize("分",13);

        // Calling equals on the literal means a null grade name just falls through, and any name
        // outside these six leaves the text colour as it was.
        if ("杰出".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#FEAA17"));
        }else if ("及格".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#CF17CD"));
        }else if ("优秀".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#00A0E9"));
        }else if ("良好".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#5D00E9"));
        }else if ("较好".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#20CE24"));
        }else if ("一般".equals(item.getRange_name())){
            desc.setTextColor(Color.parseColor("#E91040"));
        }
    }
}
