/*
 * Renders the user's listened-course entries with course name, lecturer, listener count, duration,
 * cover image, price label and play state. The price text and colour come from parsing the amount
 * string. The play_state flag both reveals tv_state and swaps the play button icon. Taps on the
 * play button and on the cover are forwarded as child clicks through the adapter's item-child
 * click listener.
 */
package com.zennolio.xuewen.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 我的收听
 */
public class MusicListAdapter extends BaseQuickAdapter<MusicListDetailEntity, BaseViewHolder> {


    public MusicListAdapter(List<MusicListDetailEntity> datas) {
        super(R.layout.item_music_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListDetailEntity item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_puase = helper.getView(R.id.iv_puase);
        TextView tv_money = helper.getView(R.id.tv_money);
        // The lecturer line is empty when tch_org is null or empty, and otherwise reads "讲师："
        // followed by the value.
        helper.setText(R.id.tv_name, item.getCourse_name())
                .setText(R.id.tv_title, TextUtils.isEmpty(item.getTch_org()) ? "" : "讲师：" + item.getTch_org())
                .setText(R.id.tv_num_persion, item.getTotal() + "人收听")
                .setText(R.id.tv_num_time, item.getTime_length());

        ImageLoader.loadImage(mContext, item.getCover_photo_all(), iv_bg, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
        // An empty amount clears tv_money. A non-numeric amount makes Double.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getAmount())) {
            double amount = Double.valueOf(item.getAmount());
            // Any amount that parses to zero, such as "0" or "0.00", shows "免费" in green. A
            // non-zero amount such as "9.9" shows "¥ 9.9" in orange, printed from the original
            // string rather than the parsed double.
            if (amount != 0) {
                tv_money.setTextColor(Color.parseColor("#fffc651e"));
                tv_money.setText("¥ " + item.getAmount());
            } else {
                tv_money.setText("免费");
                tv_money.setTextColor(Color.parseColor("#ff0ec950"));
            }
        } else {
            tv_money.setText("");
        }
        //正在播放状态
        helper.setGone(R.id.tv_state, item.isPlay_state());
        if (item.isPlay_state()) {
            iv_puase.setImageResource(R.mipmap.home_suspension_ico_suspend);
        } else {
            iv_puase.setImageResource(R.mipmap.home_suspension_ico_play);
        }

        //播放按钮和封面的点击事件
        helper.addOnClickListener(R.id.iv_puase).addOnClickListener(R.id.iv_bg);

    }
}
