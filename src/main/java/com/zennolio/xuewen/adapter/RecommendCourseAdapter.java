/*
 * Shows recommended courses with cover, title, learner count and price, and opens
 * CourseMusicPlayerActivity for the tapped course. The price text and its colour are both taken
 * from the numeric value of amount.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ExamtionResultRecommendData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * @describe 推荐课程
 */

public class RecommendCourseAdapter extends BaseQuickAdapter<ExamtionResultRecommendData,BaseViewHolder> {
    public RecommendCourseAdapter(List<ExamtionResultRecommendData> data) {
        super(R.layout.item_recommend_course, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ExamtionResultRecommendData item) {

        RoundImageView logHead = helper.getView(R.id.iv_log_head);
        // Loads the cover URL into the round image; the same URL is also sent with the click
        // below.
        ImageLoader.loadImage(mContext,item.getCover_photo_all(),logHead);
        helper.setText(R.id.tv_title,item.getCourse_name());
        helper.setText(R.id.tv_learn_num,item.getStudynum()+"人");
        // amount must be numeric text, since it is parsed with Double.valueOf: "9.9" shows "¥9.9"
        // in the accent colour, and "0" shows the free text in green.
        helper.setText(R.id.tv_status,Double.valueOf(item.getAmount())>0?"¥"+item.getAmount():"免费");
        helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(item.getAmount())==0?R.color.green:R.color.colorAccent));

        //点击进入课程
        helper.setTag(R.id.ll_root_view,helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((int)v.getTag()==helper.getLayoutPosition()){
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle=new Bundle();
                    // The id goes as a string under "colurseId" and the cover URL under
                    // "colurseImg", and the player activity reads them from the bundle.
                    bundle.putString("colurseId",item.getId()+"");
                    bundle.putString("colurseImg",item.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
