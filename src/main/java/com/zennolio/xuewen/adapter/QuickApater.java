/*
 * Binds HomeLikeBean course cards: cover, title, teacher name, plain-text teacher profile, short
 * introduction, learner count and price. Taps on a card are routed to the host through the
 * child-click mechanism, and the divider line is hidden under the final card.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * The layout resource comes from the caller. The list is also kept as likeBeans; the last row
 * is found from the adapter's current data.
 */
public class QuickApater extends BaseQuickAdapter<HomeLikeBean, BaseViewHolder> {
    private Context context;
    private List<HomeLikeBean> likeBeans;

    public QuickApater(Context context, int res, @Nullable List data) {
        super(res, data);
        this.context = context;
        this.likeBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLikeBean item) {
        View itemView = helper.itemView;
        // Registers ll_root_view as a child-click target: taps go to the adapter's child-click
        // listener set by the host, and nothing is handled here.
        helper.addOnClickListener(R.id.ll_root_view);//item点击事件
        ImageView iv_image = itemView.findViewById(R.id.iv_image);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        TextView tv_ad = itemView.findViewById(R.id.tv_ad);
        TextView tv_introduce = itemView.findViewById(R.id.tv_introduce);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        TextView tv_num = itemView.findViewById(R.id.tv_num);
        TextView tv_price = itemView.findViewById(R.id.tv_price);
        TextView line = itemView.findViewById(R.id.line);
        // The same colour is given as both the placeholder and the error image for the cover.
        ImageLoader.loadImage(mContext,item.getCover_photo_all(),iv_image,R.color.xuewen_color_ff2b3038,R.color.xuewen_color_ff2b3038);
        tv_title.setText(item.getCourse_name());
        tv_name.setText(item.getName());
        // Teacher profiles may hold HTML markup, so DelHtml strips the tags before the text is
        // shown.
        tv_introduce.setText(DelHtml.delHTMLTag(item.getTeacher_profile()));
        tv_ad.setText(item.getShort_introduction());
        // Learner count is followed by a fixed suffix, for example a total of 120 gives "120人学习".
        tv_num.setText(item.getTotal() + "人学习");
        tv_price.setText("¥" + item.getPrice());

        // With 5 items, position 4 hides the divider and positions 0 to 3 show it. Both branches
        // set visibility because a recycled view keeps the state of the row it showed before.
        if(helper.getPosition()==getData().size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
