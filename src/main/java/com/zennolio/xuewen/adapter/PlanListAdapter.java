/*
 * Lists study plans with a title, a circular progress from the schedule value, and counts of
 * weeks, courses and completed courses. Tapping the detail label opens PlanDetailActivity with the
 * whole plan object.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.ui.activity.PlanDetailActivity;
import com.zennolio.xuewen.widget.CircleProgress;

import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<StudyPlanData,BaseViewHolder> {
    public PlanListAdapter( List<StudyPlanData> data) {
        super(R.layout.item_plan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyPlanData item) {
        CircleProgress progress = helper.getView(R.id.progress);
        helper.setText(R.id.tv_plan_name,item.getTitle());
        progress.setValue(Float.valueOf(item.getSchedule()));
        // Appending "" selects the CharSequence overload of setText. A bare int would be taken as
        // a string resource id.
        helper.setText(R.id.tv_plan_week,item.getPlanning_cycle()+"");
        helper.setText(R.id.tv_course_count,item.getCourse_count()+"");
        helper.setText(R.id.tv_complete_course,item.getComplete_course()+"");
        //学习计划详情
        helper.setOnClickListener(R.id.tv_plan_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,PlanDetailActivity.class);
                // Passing the object as an extra resolves to the Serializable or Parcelable
                // overload, so StudyPlanData has to be one of those.
                intent.putExtra("key_bean",item);
                mContext.startActivity(intent);
            }
        });
    }
}
