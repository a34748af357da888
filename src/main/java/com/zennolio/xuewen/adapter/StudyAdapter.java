/*
 * Binds each study plan to an item_study_plan row: its title, a yyyy-MM-dd date range, a status
 * label coloured by its code and the course count. Each row also holds a nested, non-scrolling
 * list of the plan's scheduled courses, built by StudyPlanAdapter.
 */
package com.zennolio.xuewen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

/**
 * 学习计划列表 适配器
 */
public class StudyAdapter extends BaseQuickAdapter<StudyPlanData, BaseViewHolder> {

    public StudyAdapter(List<StudyPlanData> data) {
        super(R.layout.item_study_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyPlanData item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_course_time, "时间：" + DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(item.getTime_s())) + " 至 " + DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(item.getTime_e())));
        ((TextView) helper.getView(R.id.tv_status)).setText(item.getStatusString());
        TextView tv_status = helper.getView(R.id.tv_status);
        // Codes 0 to 3 map to gray, green, dark gray and red; any other code leaves the colour the
        // recycled view last had.
        if (item.getStatus() == 0) {
            tv_status.setTextColor(UIUtils.getColor(R.color.font_gray_9));
        } else if (item.getStatus() == 1) {
            tv_status.setTextColor(UIUtils.getColor(R.color.green));
        } else if (item.getStatus() == 2) {
            tv_status.setTextColor(UIUtils.getColor(R.color.color_666666));
        } else if (item.getStatus() == 3) {
            tv_status.setTextColor(UIUtils.getColor(R.color.red));
        }
        helper.setText(R.id.tv_course_num, "课程：" + item.getCourse_count() + "门");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh StudyPlanAdapter is built on each binding and given the whole plan so its rows
        // can report the plan to analytics; with no schedule, the nested list keeps whatever
        // adapter it had.
        if (item.getSchedule_info() != null) {
            StudyPlanAdapter adapter = new StudyPlanAdapter(item, item.getSchedule_info());
            // Vertical scrolling is off so swipes over the nested list scroll the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setTag(item.getId());


    }
}
