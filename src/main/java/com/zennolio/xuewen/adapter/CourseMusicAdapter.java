/*
 * Binds one course lesson row: its title and duration, a charge icon, a progress ring for watched
 * time, and a text colour chosen by the lesson's play state. The progress comes from the watch
 * time divided by the total duration, which is parsed from the duration text.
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
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class CourseMusicAdapter extends BaseQuickAdapter<CourseMusic, BaseViewHolder> {

    public CourseMusicAdapter(List<CourseMusic> data) {
        super(R.layout.item_course_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMusic courseMusic) {
        BProgressBar ivPlayLabel = helper.getView(R.id.iv_play_label);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivCharge = helper.getView(R.id.iv_charge);

        tvTitle.setText(courseMusic.getNode_titile());
        tvTime.setText(courseMusic.getTotal_time());
        // The charge icon appears only when the lesson asks for it and its state is 1.
        if (courseMusic.isShowCharge()&&courseMusic.getState()==1) {
            ivCharge.setVisibility(View.VISIBLE);
        }else {
            ivCharge.setVisibility(View.GONE);
        }
        // A parse failure is only logged. The ring is cleared first, so it then shows no
        // progress. A total of 0 also leaves it at 0.
        ivPlayLabel.setProgress(0);
        try {//取出当前课程的毫秒总时长
            // The duration text is turned into milliseconds so it can be compared with the watch
            // time.
            long        totalMillis = DateUtils.formatTimeMillisecond(courseMusic.getTotal_time());
            if(totalMillis != 0){//观看时长/总时长 * 100 = 观看进度,达到80%即显示为100%
                    // For example, 30000 ms watched out of 60000 ms gives 50. Likewise, 48000 out
                    // of 60000 gives 80, which the check below shows as a full ring.
                    int progress = (int) ((1.0*courseMusic.getWatch_time() / totalMillis) * 1.0 * 100);
                LogUtil.e("CourseMusicAdapter--t1="+courseMusic.getWatch_time()+",t2="+totalMillis+",i="+progress);
                if(progress >= 80){
                    ivPlayLabel.setProgress(100);
                } else {
                    ivPlayLabel.setProgress(progress);
                }
            }
        } catch (Exception e) {
            LogUtil.e("---------" + e.toString());
        }

        // Play value "1" gives a grey-blue text colour, "0" gives dark grey and "2" gives blue.
        // Any other value leaves the colour from the recycled row.
        if ("1".equals(courseMusic.getPlay())) {
            tvTitle.setTextColor(UIUtils.getColor(R.color.color_a8b2ca));
            tvTime.setTextColor(UIUtils.getColor(R.color.color_a8b2ca));
        } else if ("0".equals(courseMusic.getPlay())) {
            tvTitle.setTextColor(UIUtils.getColor(R.color.color_666666));
            tvTime.setTextColor(UIUtils.getColor(R.color.color_666666));
        } else if ("2".equals(courseMusic.getPlay())) {
            tvTitle.setTextColor(UIUtils.getColor(R.color.color_476eff));
            tvTime.setTextColor(UIUtils.getColor(R.color.color_476eff));
        }
    }
}
