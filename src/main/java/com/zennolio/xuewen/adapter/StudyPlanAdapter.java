/*
 * Lists the courses of one study plan as a vertical timeline. Each row shows the course name and
 * progress and hides the connector line above the first row and below the last. Tapping a row
 * opens CourseMusicPlayerActivity for that course. When the adapter is built with a StudyPlanData,
 * each tap also reports that plan through AnalyticsUtils.onPlan.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PlanData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;

import java.util.List;

/**
 * 学习计划课程列表 适配器
 */
public class StudyPlanAdapter extends BaseQuickAdapter<PlanData, BaseViewHolder> {
    /**
     * bindCount counts convert calls so far. initialSize is the list size fixed at construction.
     */
    int bindCount = 0;
    int initialSize = 0;
    StudyPlanData studyPlanData;

    /**
     * data must be non-null, because its size is read at once.
     */
    public StudyPlanAdapter(StudyPlanData studyPlanData, List<PlanData> data) {
        super(R.layout.item_study_list_item, data);
        initialSize = data.size();
        this.studyPlanData = studyPlanData;
    }

    /**
     * Built this way, studyPlanData stays null and taps report no plan.
     */
    public StudyPlanAdapter(List<PlanData> data) {
        super(R.layout.item_study_list_item, data);
        initialSize = data.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, final PlanData item) {

        helper.setText(R.id.tv_title, item.getCourse_name());
        // Example: rate 100 shows 已完成, and rate 40 shows 已学40%.
        helper.setText(R.id.tv_study_proess, item.getRate() == 100 ? "已完成" : "已学" + item.getRate() + "%");
        View view_line_top = helper.getView(R.id.line_top);
        View view_line_bottom = helper.getView(R.id.line_bottom);
        // 首项隐藏上连线，末项隐藏下连线
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Header rows are subtracted so pos counts data items only; with one header, the first
        // course sits at layout position 1 and gets pos 0, hiding its top line.
        if (pos != 0) {
            view_line_top.setVisibility(View.VISIBLE);
        } else {
            view_line_top.setVisibility(View.GONE);
        }
        // Only the last item in the data hides the bottom line. For 3 items, that is the third
        // row.
        if (pos != getData().size() - 1) {
            view_line_bottom.setVisibility(View.VISIBLE);
        } else {
            view_line_bottom.setVisibility(View.GONE);
        }
        bindCount++;

        // The tag holds the course id at bind time and is unboxed to int at click, so the id must
        // be int-compatible; the intent carries it as a string under "colurseId".
        helper.itemView.setTag(item.getId());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((int) view.getTag() == item.getId()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + item.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    if (studyPlanData != null) {
                        AnalyticsUtils.onPlan(mContext, studyPlanData.getId(), studyPlanData.getTitle());
                    }
                }
            }
        });
    }
}
