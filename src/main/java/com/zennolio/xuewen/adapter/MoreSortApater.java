/*
 * Binds a ranked list of MoreSoftBean entries showing plan completion and achievement rate, using
 * two row layouts chosen by each item's view type. convert takes the holder's position and passes
 * it to setItem for type 1 rows, which carry a medal icon, or to setOtherItem for all other rows,
 * which show a numeric rank. Both fill in avatar, name, department, styled values and like state,
 * and attach a like listener. A like tap calls the ZanClickListener stored by zanClick directly,
 * so that listener has to be registered before rows can be tapped.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MoreSoftBean;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class MoreSortApater extends BaseMultiItemQuickAdapter<MoreSoftBean, BaseViewHolder> {

    /**
     * Used for colours, drawables and dp conversion in both binding methods, and kept for the
     * adapter's lifetime.
     */
    private Context context;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    public MoreSortApater(Context context, List<MoreSoftBean> data) {
        super(data);
        this.context = context;
        // BaseMultiItemQuickAdapter inflates item_business for beans of item type 1 and
        // item_business2 for type 2.
        addItemType(TYPE_1, R.layout.item_business);
        addItemType(TYPE_2, R.layout.item_business2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSoftBean item) {
        View view = helper.itemView;
        // This adapter position drives the shown rank, the medal choice, the divider check and the
        // index reported on a like tap.
        int posi = helper.getPosition();
        // Any view type other than 1 goes to setOtherItem, not only type 2.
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

        // Sex 1 selects the "男" default head, and any other value, including 0, selects "女".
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
                // A new listener is attached on every bind, so a recycled view reports its current
                // row. It passes position minus one, so the row at position 1 reports 0, together
                // with this row's like icon and count views for in-place updates.
                zanClickListener.zan(position - 1, ivZan, tvZan);
            }
        });

        time.setText("完成计划:");
        // Concatenating with "" turns whatever getString2 returns into text. The spans then colour
        // the whole value yellow and size it at 36 px, because AbsoluteSizeSpan's int constructor
        // takes pixels.
        SpannableString spStart = new SpannableString("" + item.getString2());
        spStart.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStart.setSpan(new AbsoluteSizeSpan(36), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the "完成计划:" label in the default style and styles only the appended value.
        time.append(spStart);

        if (item.getString3() == null || item.getString3().isEmpty()) {
            part.setText("部门");
        } else {
            part.setText(item.getString3());
        }

        sort.setText("达成率:");
        SpannableString spStart1 = new SpannableString(item.getString4() + "%");
        spStart1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The rate is sized at 18 dp converted to pixels for the device, and the % sign shares the
        // span, e.g. "85" becomes a styled "85%".
        spStart1.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 18)), 0, spStart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sort.append(spStart1);

        tvZan.setText(item.getZan());

        // Positions 1, 2 and 3 get the heard_1, heard_2 and heard_3 icons, and other positions do
        // not set ivTake here.
        if (position == 1) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_1));
        } else if (position == 2) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_2));

        } else if (position == 3) {
            ivTake.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_3));
        }

        // Only the exact string "0" shows the not-liked icon, and null or any other value shows
        // the liked icon.
        if (item.getIsZan() != null && item.getIsZan().equals("0")) {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
        } else {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
        }

        // The divider is visible only on the row at adapter position 3.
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

        time.setText("完成计划:");
        SpannableString spStart = new SpannableString("" + item.getString2());
        spStart.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStart.setSpan(new AbsoluteSizeSpan(36), 0, spStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        time.append(spStart);

        if (item.getString3() == null || item.getString3().isEmpty()) {
            part.setText("部门");
        } else {
            part.setText(item.getString3());
        }

        sort.setText("达成率:");
        SpannableString spStart1 = new SpannableString(item.getString4() + "%");
        spStart1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, spStart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStart1.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 18)), 0, spStart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sort.append(spStart1);

        tvZan.setText(item.getZan());

        if (item.getIsZan() != null && item.getIsZan().equals("0")) {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
        } else {
            ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
        }

        // The rank shown is the raw adapter position, e.g. "5" for position 5, one more than the
        // index reported to the listener.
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
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void zanClick(ZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }

    //添加去掉点赞的接口(此接口用于点击主条目点赞的)
    public interface ZanClickListener {
        /**
         * position is the row's adapter position minus one. imageView and textView are the tapped
         * row's like icon and count, which the caller can change directly.
         */
        void zan(int position, ImageView imageView, TextView textView);
    }
}
