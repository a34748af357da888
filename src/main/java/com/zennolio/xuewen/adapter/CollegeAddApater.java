/*
 * Shows thematic label tiles, each a cover image and a name. A click on the image opens the full
 * course-label screen for the label "全部", or opens CollegeActivity for any other label.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.ui.activity.CollegeActivity;
import com.zennolio.xuewen.ui.activity.CourseLabActivity;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class CollegeAddApater extends BaseQuickAdapter<HomeIndexBean.DataBeanXXX.ThematicNameBean, BaseViewHolder> {

    private Context context;
    private List<HomeIndexBean.DataBeanXXX.ThematicNameBean> likeBeans;

    public CollegeAddApater(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
        // This is an unchecked assignment from the raw List parameter.
        likeBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeIndexBean.DataBeanXXX.ThematicNameBean item) {
        View itemView = helper.itemView;

        QMUIRadiusImageView imageView = itemView.findViewById(R.id.img);
        TextView name = itemView.findViewById(R.id.name);

        // The image loads through the base adapter's mContext, not the context field; default_img
        // is the placeholder.
        ImageLoader.loadImage(mContext, item.getCover_all(), imageView, R.mipmap.default_img);
        name.setText(item.getLabel_name());
        // A new listener is attached on every bind, replacing the one from the view's previous
        // item, so a click always uses this row's item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact "全部" label takes this branch. Every other label passes its id
                // under "key_id".
                if (item.getLabel_name().equals("全部")) {
                    Intent intent = new Intent(mContext, CourseLabActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CollegeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("key_id", item.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });


    }


}
