/*
 * Lists courses grouped by their shelves_time: each row shows title, teacher, description, cover
 * and price. The date header and divider appear only where a row's shelves_time differs from the
 * row above, so consecutive courses with the same time share one header. Taps on a row are sent to
 * the host through the child-click listener.
 */
package com.zennolio.xuewen.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class RecentOnlineAdapter extends BaseQuickAdapter<MusicListDetailEntity, BaseViewHolder> {

    public RecentOnlineAdapter(List<MusicListDetailEntity> data) {
        super(R.layout.item_recent_online, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListDetailEntity item) {
        RoundImageView riTeacherImg = helper.getView(R.id.ri_teacher_img);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_line = helper.getView(R.id.line);
        TextView tvOnlineTime = helper.getView(R.id.tv_online_time);
        LogUtil.e("shijain=========="+"ddd"+mData.get(0).getShelves_time());

        helper.setText(R.id.tv_title, item.getCourse_name());
        // A null or empty teacher name shows as blank text rather than as "null".
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_online_time, item.getShelves_time());
        // The short introduction is stripped of HTML tags before display.
        helper.setText(R.id.tv_desc, DelHtml.delHTMLTag(item.getShort_introduction()));
        ImageLoader.loadImage(mContext, item.getCover_photo_all(), riTeacherImg, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);

        //点击item
        helper.addOnClickListener(R.id.ll_root_view);
        // When the amount is empty, tv_money is cleared. A non-numeric amount makes Double.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getAmount())) {
            //如果当前价格不等于0
            if (Double.valueOf(item.getAmount()) != 0) {
                // A nonzero amount such as "19.9" shows "¥ 19.9" in orange. An amount such as "0"
                // or "0.00" parses to zero and takes the green free branch below.
                tv_money.setTextColor(Color.parseColor("#fffc651e"));
                tv_money.setText("¥ " + item.getAmount());
            }
            //显示免费
            else {
                tv_money.setText("免费");
                tv_money.setTextColor(Color.parseColor("#ff0ec950"));
            }
        }
        else {
            tv_money.setText("");
        }
        // Compares shelves_time with the row above in mData: equal times hide the divider and the
        // date, grouping the row under the earlier header, and different times show both. The
        // previous row's shelves_time must not be null, since equals is called on it.
        if (helper.getPosition() > 0) {
            //如果当前的和上一个的上架时间一样
            if (mData.get(helper.getPosition() - 1).getShelves_time().equals(item.getShelves_time())) {
                tv_line.setVisibility(View.GONE);
                tvOnlineTime.setVisibility(View.GONE);
            }
            else {
                tv_line.setVisibility(View.VISIBLE);
                tvOnlineTime.setVisibility(View.VISIBLE);
            }
        }
        else {
            // The first row always shows its date, with no divider above it.
            if (helper.getAdapterPosition() == 0) {
                tv_line.setVisibility(View.GONE);
                tvOnlineTime.setVisibility(View.VISIBLE);
            }
        }
    }

}
