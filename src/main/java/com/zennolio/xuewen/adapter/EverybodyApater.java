/*
 * Binds course cards showing a cover image, course name, organisation, a count of colleagues
 * studying and up to three labels. The layout id and the context used for image loading come from
 * the caller. Views are found through the row's itemView rather than through the holder's cache.
 * Label views are hidden with INVISIBLE, so they keep their space and the card layout does not
 * shift between rows with different label counts.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class EverybodyApater extends BaseQuickAdapter<EverybodyCourseBean, BaseViewHolder> {
    /**
     * Context passed in by the caller and used only to load the cover image.
     */
    private Context context;
    public EverybodyApater(Context ctx, int layoutResId, @Nullable List<EverybodyCourseBean> data) {
        super(layoutResId, data);
        this.context=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, EverybodyCourseBean item) {
        View view=helper.itemView;
        QMUIRadiusImageView image=view.findViewById(R.id.iv_image);
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_name=view.findViewById(R.id.tv_name);
        TextView tv_lable1=view.findViewById(R.id.tv_lable1);
        TextView tv_lable2=view.findViewById(R.id.tv_lable2);
        TextView tv_lable3=view.findViewById(R.id.tv_lable3);
        TextView tv_total=view.findViewById(R.id.tv_num);
        // The default image is shown while the cover loads or if it fails.
        ImageLoader.loadImage(context,item.getCover_photo_all(),image,R.mipmap.default_img);
        tv_title.setText(item.getCourse_name());
        tv_name.setText(item.getTch_org());
        // The total is put into a fixed sentence, e.g. a total of 5 gives "有5位同事在学习".
        tv_total.setText("有"+item.getTotal()+"位同事在学习");
        // At most three labels are shown, and any beyond the third are ignored. A null or empty
        // list hides the three label views.
        if (item.getLable()!=null && item.getLable().size()>0){
            // Every branch sets all three label views, so a recycled row never shows labels left
            // over from a previous item.
            if (item.getLable().size()==1){
                tv_lable1.setText(item.getLable().get(0));
                tv_lable1.setVisibility(View.VISIBLE);
                tv_lable2.setVisibility(View.INVISIBLE);
                tv_lable3.setVisibility(View.INVISIBLE);
            }else if (item.getLable().size()==2){
                tv_lable1.setText(item.getLable().get(0));
                tv_lable1.setVisibility(View.VISIBLE);
                tv_lable2.setText(item.getLable().get(1));
                tv_lable2.setVisibility(View.VISIBLE);
                tv_lable3.setVisibility(View.INVISIBLE);
            }else {
                tv_lable1.setText(item.getLable().get(0));
                tv_lable1.setVisibility(View.VISIBLE);
                tv_lable2.setText(item.getLable().get(1));
                tv_lable2.setVisibility(View.VISIBLE);
                tv_lable3.setText(item.getLable().get(2));
                tv_lable3.setVisibility(View.VISIBLE);
            }
        }else {
            tv_lable1.setVisibility(View.INVISIBLE);
            tv_lable2.setVisibility(View.INVISIBLE);
            tv_lable3.setVisibility(View.INVISIBLE);
        }
    }
}
