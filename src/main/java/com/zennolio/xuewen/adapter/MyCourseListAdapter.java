/*
 * Binds the user's enrolled courses to home-style content rows. Course details come from the
 * nested profile, while learning progress comes from the course item itself. Progress decides
 * between two footers: a progress label when it is above zero, otherwise a price-or-free label.
 */
package com.zennolio.xuewen.adapter;

import android.widget.ImageView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MyCourseData;
import com.zennolio.xuewen.bean.data.ProfileData;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<MyCourseData,BaseViewHolder>{
    public MyCourseListAdapter(List<MyCourseData> data) {
        super(R.layout.item_home_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseData item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ProfileData profile = item.getProfile();
        // With no profile the image, title, learner count and price are cleared so a recycled row
        // shows nothing from the previous course.
        if(profile!=null){
            ImageLoader.loadImage(mContext,profile.getCover_photo(),imageView);
            helper.setText(R.id.tv_title,profile.getCourse_name());
            helper.setText(R.id.tv_learn_num,profile.getTotal()+"人学习");
            // With progress 35 the row shows the progress view with 35 and a percent sign and
            // hides the price block; at 0 the price block shows instead. Both branches set both
            // visibilities, so a recycled row never shows both footers.
            if(item.getLearnProsee()>0){
                helper.setVisible(R.id.tv_start,true);
                helper.setVisible(R.id.l_learn_detail,false);
                helper.setText(R.id.tv_start,"已学"+item.getLearnProsee()+"%");
            }else {
                helper.setVisible(R.id.tv_start,false);
                helper.setVisible(R.id.l_learn_detail,true);
                // A positive price is formatted by NumBerUtils.killling behind a yuan sign;
                // otherwise the free label is shown. The color below is green only for a price of
                // exactly 0 and the accent color otherwise.
                helper.setText(R.id.tv_status,profile.getPrice()>0?"¥"+ NumBerUtils.killling(profile.getPrice()):"免费");

                helper.setTextColor(R.id.tv_status, UIUtils.getColor(profile.getPrice()==0? R.color.green:R.color.colorAccent));
            }

        }else {
            imageView.setImageDrawable(null);
            helper.setText(R.id.tv_title,"");
            helper.setText(R.id.tv_learn_num,"");
            helper.setText(R.id.tv_status,"");
        }

    }
}
