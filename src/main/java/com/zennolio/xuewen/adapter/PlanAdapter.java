/*
 * Shows each plan course's name and completion rate, for example a rate of 75 as "75%". Tapping
 * the row root opens CourseMusicPlayerActivity for that course.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PlanData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanData,BaseViewHolder> {
    public PlanAdapter(List<PlanData> data) {
        super(R.layout.item_plant_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlanData item) {
        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        tv_course_name.setText(item.getCourse_name());
        tv_percent.setText(item.getRate()+"%");
        helper.setOnClickListener(R.id.layout_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id is turned into a string and put under "colurseId", and the cover
                // URL goes under "colurseImg".
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId",item.getId() + "");
                bundle.putString("colurseImg",item.getCover_photo_all());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
