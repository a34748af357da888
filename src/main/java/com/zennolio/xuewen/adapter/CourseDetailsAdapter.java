/*
 * Renders each course node as a title, duration, optional charge icon, and watch-progress bar.
 * Progress is derived from watch_time against total_time, and the title and duration colors follow
 * the play status.
 */
package com.zennolio.xuewen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.BProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class CourseDetailsAdapter extends BaseQuickAdapter<CourseNode, BaseViewHolder> {

    public CourseDetailsAdapter(List<CourseNode> data) {
        super(R.layout.item_course_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNode item) {
        BProgressBar iv_playLabel = helper.getView(R.id.iv_play_label);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_charge = helper.getView(R.id.iv_charge);

        tv_title.setText(item.getNode_titile());
        tv_time.setText(item.getTotal_time());
        // The icon shows only when showCharge is set and state is 1; otherwise it is GONE.
        if (item.isShowCharge()) {
            if (item.getState() == 1)
                iv_charge.setVisibility(View.VISIBLE);
            else
                iv_charge.setVisibility(View.GONE);
        } else {
            iv_charge.setVisibility(View.GONE);
        }
        // The reset keeps a recycled bar from showing old progress when parsing fails or the total
        // is zero.
        iv_playLabel.setProgress(0);
        try {
            // progress = watch_time / (getDateMills(total) * 10). E.g. getDateMills 6000 gives
            // time 60000; watch_time 3000000 gives 50. A parse exception is logged and the bar is
            // left at zero.
            long time = DateUtils.getDateMills(item.getTotal_time()) * 10;
            // The zero check avoids a long division by zero.
            if (time != 0) {
                // The int cast truncates. Any value from 80 up shows as 100, so a 50-minute watch
                // of a 60-minute node (83) fills the bar.
                int progress = (int) (item.getWatch_time() / time);
                //末尾阈值80
                if (progress >= 80)
                    iv_playLabel.setProgress(100);
                else
                    iv_playLabel.setProgress(progress);
            }
        } catch (Exception e) {
            LogUtil.e("---------" + e.toString());
        }
        //play_status :已播放：1  正在播放：2 未播放：0
        if ("1".equals(item.getPlay())) {
            // A play value other than "0", "1" or "2" leaves the recycled colors unchanged.
            tv_title.setTextColor(UIUtils.getColor(R.color.color_a8b2ca));
            tv_time.setTextColor(UIUtils.getColor(R.color.color_a8b2ca));

        } else if ("0".equals(item.getPlay())) {
            tv_title.setTextColor(UIUtils.getColor(R.color.color_666666));
            tv_time.setTextColor(UIUtils.getColor(R.color.color_666666));

        } else if ("2".equals(item.getPlay())) {
            tv_title.setTextColor(UIUtils.getColor(R.color.color_476eff));
            tv_time.setTextColor(UIUtils.getColor(R.color.color_476eff));
        }
    }

}
