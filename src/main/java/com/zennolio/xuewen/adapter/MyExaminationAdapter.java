/*
 * Lists the user's exam records. Each row shows the course name, the record time as yyyy-MM-dd
 * HH:mm and the score with a pass or fail color.
 */
package com.zennolio.xuewen.adapter;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

/**
 *    我的考试
 */
public class MyExaminationAdapter extends BaseQuickAdapter<MyExaminationData,BaseViewHolder>{
    public MyExaminationAdapter(List<MyExaminationData> data) {
        super(R.layout.item_my_examination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExaminationData item) {

        helper.setText(R.id.tv_content,item.getCourse_name());
        helper.setText(R.id.tv_time,DateUtils.transferLongToDate("yyyy-MM-dd HH:mm",Long.valueOf(item.getCreate_time())));
        helper.setText(R.id.tv_num,(item.getFraction())+"分");
        // Scores below 60 turn red and 60 or above turn green, so 59 is red and 60 is green. The
        // color is set on every bind, so a recycled row never keeps the previous score's color.
        if(item.getFraction()<60){
            helper.setTextColor(R.id.tv_num,UIUtils.getColor(R.color.red));
        }else{
            helper.setTextColor(R.id.tv_num,UIUtils.getColor(R.color.green));
        }
    }
}
