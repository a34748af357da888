/*
 * Shows each course label as a picture card. Tapping a card opens
 * Serach_Course_DrawerLayoutActivity for that label, passing a HomeModelData that carries the
 * label id as both id and type_val, plus the label name.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.ui.activity.Serach_Course_DrawerLayoutActivity;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class StudyLableAdapter extends BaseQuickAdapter<CoursLabelBean, BaseViewHolder> {

    public StudyLableAdapter(List<CoursLabelBean> data) {
        super(R.layout.item_home_study_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoursLabelBean label) {
        RoundImageView my_card = helper.getView(R.id.my_card);
        ImageLoader.loadImage(mContext, label.getLabel_picture_all(), my_card, R.mipmap.default_banner);
        // The card's tag holds the id of the label bound to it, and the click proceeds only when
        // the tag's text equals the id captured by this listener.
        my_card.setTag(label.getId());
        my_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (("" + view.getTag()).equals(label.getId())) {
                    Intent intent = new Intent(mContext, Serach_Course_DrawerLayoutActivity.class);
                    Bundle bundle = new Bundle();
                    LogUtil.e("StudyLableAdapter=id=" + label.getId() + ",name" + label.getLabel_name());

                    // Only the first-level id, type_val and name are set here; label2_name and id2
                    // stay unset, unlike the child-label click in the search list.
                    bundle.putSerializable("Data_Course_Model", new HomeModelData().setId("" + label.getId()).setType_val("" + label.getId()).setLabel_name(label.getLabel_name()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
