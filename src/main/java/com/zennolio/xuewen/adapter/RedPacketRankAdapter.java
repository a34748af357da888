/*
 * Shows a ranking of red-packet earners, with rank, nickname, amount and avatar, and the rank
 * number comes from the list position.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.RedPacketEntity;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 红包排行榜
 */
public class RedPacketRankAdapter extends BaseQuickAdapter<RedPacketEntity, BaseViewHolder> {

    public RedPacketRankAdapter(List<RedPacketEntity> data) {
        super(R.layout.item_red_packet_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketEntity item) {
        // layout_desc is shown only on the first row, and the divider is hidden (left invisible,
        // not gone) only on the last row.
        helper.setGone(R.id.layout_desc, helper.getPosition() == 0);
        helper.setVisible(R.id.tv_line, helper.getPosition() != mData.size() - 1);
        // Rank is the position plus one, so position 0 shows "1".
        helper.setText(R.id.tv_rank, (helper.getPosition() + 1) + "");
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.tv_money, item.getPrice() + "元");

        QMUIRadiusImageView userImg = helper.getView(R.id.iv_user_img);
        //加载头像
        ImageLoader.loadImageHead(mContext, item.getPicture_all(), userImg, item.getSex() + "");
    }
}
