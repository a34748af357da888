/*
 * Binds a ranked list of MoreSoftBean entries showing study time in minutes, in two row layouts
 * chosen by view type. convert reads the holder's position and hands it to setItem for type 1
 * rows, which carry a medal icon, or to setOtherItem for all other rows, which print a numeric
 * rank. Both pad ll_set, fill in avatar, name, department, minutes and like state, and attach a
 * like listener. A tap calls the ZanClickListener stored by zanClick directly, so it must be
 * registered before rows can be tapped.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MoreSoftBean;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class MoreSortApater2 extends BaseMultiItemQuickAdapter<MoreSoftBean, BaseViewHolder> {

    private Context context;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    /**
     * Item type 1 inflates item_business and type 2 inflates item_business2, as selected by
     * BaseMultiItemQuickAdapter from each bean's item type.
     */
    public MoreSortApater2(Context context, List<MoreSoftBean> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_1, R.layout.item_business);
        addItemType(TYPE_2, R.layout.item_business2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSoftBean item) {
        View view = helper.itemView;
        // This adapter position is the rank shown, the basis for the medal and divider checks,
        // and, minus one, the index reported on a like tap.
        int posi = helper.getPosition();
        // Every view type other than 1 is bound by setOtherItem.
        if (helper.getItemViewType() == TYPE_1) {
            setItem(view, item, posi);
        } else {
            setOtherItem(view, item, posi);
        }
    }

    /**
     * 设置带排名图标的条目
     */
    private void setItem(View view, MoreSoftBean item, final int position) {
        ImageView ivTake = view.findViewById(R.id.iv_take1);
        ImageView ivImage = view.findViewById(R.id.iv_image1);
        TextView name = view.findViewById(R.id.tv_name);
        TextView time = view.findViewById(R.id.tv_time_long);
        TextView part = view.findViewById(R.id.tv_part);
        TextView sort = view.findViewById(R.id.tv_sort);
        ImageView ivZan = view.findViewById(R.id.iv_zan);
        TextView tvZan = view.findViewById(R.id.tv_zan);
        TextView line = view.findViewById(R.id.line);

        LinearLayout llSet = view.findViewById(R.id.ll_set);
        // The top padding is whatever px2dp returns for 35, applied again on every bind in both
        // row kinds.
        llSet.setPadding(0, CommonUtils.px2dp(context, 35f), 0, 0);

        ImageLoader.loadImage(context, item.getPicture_all(), ivImage, R.mipmap.default_img);
        // Sex 1 picks the "男" default head, and any other value picks "女".
        if (item.getSex() == 1) {
            ImageLoader.loadImageHead(mContext, item.getPicture_all(), ivImage, "男");
        } else {
            ImageLoader.loadImageHead(mContext, item.getPicture_all(), ivImage, "女");
        }

        if (item.getName() == null || item.getName().isEmpty()) {
            name.setText("姓名");
        } else {
            name.setText(item.getName());
        }


        //点赞的监听事件
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the listener is rebuilt on each bind, a recycled row reports its current
                // position minus one, e.g. 0 for the row at position 1.
                zanClickListener.zan(position - 1, ivZan, tvZan);
            }
        });

        // In this adapter the time view holds only the "学习时长" label, and the minutes value goes
        // into sort.
        time.setText("学习时长");
        if (item.getString3() == null || item.getString3().isEmpty()) {
            part.setText("部门");
        } else {
            part.setText(item.getString3());
        }
        // getString4 is coloured yellow at 18 dp, then "分钟" is appended unstyled, so "30" reads as
        // "30分钟" with only the number emphasised.
        SpannableString spStart = new SpannableString("" + item.getString4());
        spStart.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStart.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 18)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText replaces the previous content first, so repeated binds do not stack appended
        // "分钟" suffixes.
        sort.setText(spStart);
        sort.append("分钟");

        tvZan.setText("" + item.getZan());

        // Positions 1 to 3 get the heard_1, heard_2 and heard_3 medals, and other positions do not
        // set ivTake.
        if (position == 1) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_1));
        } else if (position == 2) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_2));

        } else if (position == 3) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_3));
        }

        // Only the exact string "0" gives the not-liked icon, and null or anything else gives the
        // liked icon.
        if (item.getIsZan() != null && item.getIsZan().equals("0")) {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
        } else {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
        }

        // The divider shows only on the row at adapter position 3.
        if (position == 3) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 设置其他条目
     */
    private void setOtherItem(View view, MoreSoftBean item, final int position) {

        ImageView ivImage = view.findViewById(R.id.iv_image1);
        TextView name = view.findViewById(R.id.tv_name);
        TextView time = view.findViewById(R.id.tv_time_long);
        TextView part = view.findViewById(R.id.tv_part);
        TextView sort = view.findViewById(R.id.tv_sort);
        ImageView ivZan = view.findViewById(R.id.iv_zan);
        TextView tvZan = view.findViewById(R.id.tv_zan);
        TextView tvPosition = view.findViewById(R.id.tv_position);
        TextView line = view.findViewById(R.id.line);

        LinearLayout llSet = view.findViewById(R.id.ll_set);
        llSet.setPadding(0, CommonUtils.px2dp(context, 35f), 0, 0);

        if (item.getSex() == 1) {
            ImageLoader.loadImageHead(mContext, item.getPicture_all(), ivImage, "男");
        } else {
            ImageLoader.loadImageHead(mContext, item.getPicture_all(), ivImage, "女");
        }
        if (item.getName() == null || item.getName().isEmpty()) {
            name.setText("姓名");
        } else {
            name.setText(item.getName());
        }

        time.setText("学习时长");
        if (item.getString3() == null || item.getString3().isEmpty()) {
            part.setText("部门");
        } else {
            part.setText(item.getString3());
        }
        SpannableString spStart = new SpannableString("" + item.getString4());
        spStart.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStart.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 18)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sort.setText(spStart);
        sort.append("分钟");

        tvZan.setText(item.getZan());

        if (item.getIsZan() != null && item.getIsZan().equals("0")) {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
        } else {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
        }

        //设置排名
        tvPosition.setText("" + position);

        //点赞的监听事件
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClickListener.zan(position - 1, ivZan, tvZan);
            }
        });

        if (position == 3) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

    }

    /**
     * Item的点赞
     */
    ZanClickListener zanClickListener;

    /**
     * Keeps one listener, and each call overwrites the previous one.
     */
    public void zanClick(ZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }

    //添加去掉点赞的接口(此接口用于点击主条目点赞的)
    public interface ZanClickListener {
        /**
         * Receives the adapter position minus one and the tapped row's like icon and count views,
         * so the caller can update them directly.
         */
        void zan(int position, ImageView imageView, TextView textView);
    }
}
