/*
 * Binds a detailed row for each plan course: a cover image with a default-head placeholder, a
 * circular progress set from the rate, the course name, the teacher organisation and a time label.
 * Tapping the row opens CourseMusicPlayerActivity with the course id and cover as extras.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PlanData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class PlanDetailAdapter extends BaseQuickAdapter<PlanData,BaseViewHolder> {
    public PlanDetailAdapter(List<PlanData> data) {
        super(R.layout.item_plan_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlanData item) {
        CircleProgress progress =  helper.getView(R.id.progress);
        RoundImageView riTeacherImg = helper.getView(R.id.ri_teacher_img);
        ImageLoader.loadImage(mContext,item.getCover_photo_all(),riTeacherImg,R.mipmap.default_head);
        // Float.valueOf turns the rate into the float value the progress ring takes.
        progress.setValue(Float.valueOf(item.getRate()));
        helper.setText(R.id.tv_course_name,item.getCourse_name());
        helper.setText(R.id.tv_teacher_name,item.getTch_org());
        // Every row shows this same fixed text, and nothing from the item feeds it.
        helper.setText(R.id.tv_time,"2天前");
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Extras: the course id as a string under "colurseId" and the cover URL under
                // "colurseImg".
                Bundle bundle = new Bundle();
                bundle.putString("colurseId",item.getId() + "");
                bundle.putString("colurseImg",item.getCover_photo_all());
                Intent intent = new Intent(mContext,CourseMusicPlayerActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
