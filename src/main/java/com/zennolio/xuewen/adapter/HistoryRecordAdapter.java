/*
 * Renders a learning-history timeline of dated rows. Each row shows the clock time of a session
 * and the course name, and tapping the name opens CourseMusicPlayerActivity for that course. A row
 * whose date equals the row above it hides its date, circle and line. As a result, each date
 * appears once at the top of a run of equal dates. This relies on mData keeping records with the
 * same date next to each other.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HistoryRecordBean;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

import java.util.List;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordBean,BaseViewHolder> {
    public HistoryRecordAdapter(List<HistoryRecordBean> data) {
        super(R.layout.item_history_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HistoryRecordBean item) {
        CSSTextView dateTime = baseViewHolder.getView(R.id.tv_date);
        TextView tsLearning = baseViewHolder.getView(R.id.tv_time);
        TextView circle = baseViewHolder.getView(R.id.tv_circle);
        TextView courseName = baseViewHolder.getView(R.id.tv_course_name);
        TextView line = baseViewHolder.getView(R.id.line);

        dateTime.setText(item.getDateTime());
        courseName.setText(item.getCourse_name());
        // Learning time is in seconds. Multiplying by 1000L keeps the millisecond value a long, so
        // large second counts cannot overflow int. The result is then formatted as hours and
        // minutes.
        tsLearning.setText(DateUtils.longToString(item.getLearning_time() * 1000L,"HH:mm")+" 学了");

        courseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                // The course id travels as a string under the key colurseId, which the player
                // screen must read by that exact key.
                bundle.putString("colurseId", item.getCourse_id() + "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // For dates A, A, B, the second row hides its header and the third shows one. INVISIBLE
        // keeps the date's width, so the course names stay aligned.
        if (baseViewHolder.getPosition() > 0 && item.getDateTime().equals(mData.get(baseViewHolder.getPosition() - 1).getDateTime())) {
            dateTime.setVisibility(View.INVISIBLE);
            circle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            dateTime.setVisibility(View.VISIBLE);
            circle.setVisibility(View.VISIBLE);
            // The first row has no earlier record, so its line is hidden.
            if (baseViewHolder.getPosition() != 0){
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }

    }
}
