/*
 * Fills a list view with one row per user for the study-time ranking. Each row shows an avatar,
 * name, department, total study minutes and a like count with its icon. As in Business2Adapter,
 * positions 0 to 2 use item_business with medal images, later positions use item_business2 with a
 * one-based rank, and rows are recycled through a ViewHolder in the view tag. Like-icon taps go to
 * a Business2Adapter.ZanClickListener set through zanClick, which receives the position and that
 * row's icon and count views. Unlike Business2Adapter, name and department have no fallbacks, and
 * every row's ll_set container gets a fixed top padding.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 学习时长排名
 */

public class BusinessAdapter extends BaseAdapter {

    private Context context;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    class ViewHolder {
        private ImageView icon;
        private ImageView headerImageView;
        private TextView nameTextView;
        private TextView timeLongTextView;
        private TextView partTextView;
        private TextView sortTextView;
        private ImageView zanImageView;
        private TextView zanTextView;
        private TextView positionTextView;
        private LinearLayout linearLayoutSet;
        private LinearLayout zanll;
        private TextView line;
    }

    private ArrayList<BusinessSortBean.DataBeanX.AllUserBean.DataBean> list = new ArrayList<>();
    /**
     * An empty value shows the like area and any other value hides it. The constructor replaces
     * this default with cid.
     */
    private String mCid = "";
    Business2Adapter.ZanClickListener zanClickListener;
    /**
     * Takes Business2Adapter's listener type, so one listener implementation can serve both
     * adapters. It must be set before any like icon is tapped, since the click handler calls it
     * without a null check.
     */
    public void zanClick(Business2Adapter.ZanClickListener zanClickListener){
        this.zanClickListener = zanClickListener;
    }

    public interface ZanClickListener{
        void zan(int position, ImageView iv_zan, TextView tv_zan);
    }

    public BusinessAdapter(Context context, List<BusinessSortBean.DataBeanX.AllUserBean.DataBean> mData, String cid){
        this.mCid = cid;
        this.context=context;
        // Kept by reference without copying. The caller must pass an ArrayList, or the cast throws
        // ClassCastException.
        this.list= (ArrayList<BusinessSortBean.DataBeanX.AllUserBean.DataBean>) mData;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 如果自动回调Item 如果多条数据依次来的话，需要根据将当前position传递给监听的函数方便判断当前是哪一类数据改变了
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();

            if(getItemViewType(position)==TYPE_1){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_business ,null, true);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_business2, null, true);
            }
            holder.icon= (ImageView) convertView.findViewById(R.id.iv_take1);
            holder.headerImageView= (ImageView) convertView.findViewById(R.id.iv_image1);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeLongTextView = (TextView) convertView.findViewById(R.id.tv_time_long);
            holder.partTextView=(TextView) convertView.findViewById(R.id.tv_part);
            holder.sortTextView = (TextView) convertView.findViewById(R.id.tv_sort);
            holder.zanImageView=(ImageView) convertView.findViewById(R.id.iv_zan);
            holder.zanTextView=(TextView) convertView.findViewById(R.id.tv_zan);
            // ll_set is looked up only in this adapter and must exist in both layouts, because its
            // padding is set on every row.
            holder.linearLayoutSet=(LinearLayout) convertView.findViewById(R.id.ll_set);
            holder.zanll=(LinearLayout) convertView.findViewById(R.id.ll_zan);
            holder.line=(TextView) convertView.findViewById(R.id.line);
            if(getItemViewType(position)==TYPE_2){
                holder.positionTextView=(TextView) convertView.findViewById(R.id.tv_position);
            }
            convertView.setTag(holder);
        }

        // Sex 1 passes "男" as the loader's last argument, and any other value passes "女".
        if(list.get(position).getSex() == 1){
            ImageLoader.loadImageHead(context,list.get(position).getPicture_all(),holder.headerImageView,"男");
        }else {
            ImageLoader.loadImageHead(context,list.get(position).getPicture_all(),holder.headerImageView,"女");
        }

        // Name and department are set directly, so a null value shows as empty text rather than a
        // placeholder.
        holder.nameTextView.setText(list.get(position).getName());

        holder.timeLongTextView.setText("学习时长");

        holder.partTextView.setText(list.get(position).getDepartment_name());

        // Only the minutes number is yellow and 18dp, with the plain unit after it, so a
        // total_time of 120 reads "120分钟". setText replaces the old content first, so recycled
        // rows don't accumulate text.
        SpannableString stringSpan = new SpannableString(""+list.get(position).getTotal_time());
        stringSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.sortTextView.setText(stringSpan);
        holder.sortTextView.append("分钟");
        holder.zanTextView.setText(""+list.get(position).getPraise());
        // Rank text is the position plus one, so position 5 shows "6". TYPE_1 rows get the medal
        // for position 0, 1 or 2 instead.
        if(getItemViewType(position)==TYPE_2){
            holder.positionTextView.setText(""+(position+1));
        }else {
            if(position==0){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_1));
            }else if(position==1){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_2));
            }else if(position==2){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_3));
            }
        }
        // A fabulous_type of 0 selects the unliked icon, and any other value selects the liked
        // one.
        if(list.get(position).getFabulous_type()==0){
            holder.zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
        }else {
            holder.zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
        }
        if(mCid.isEmpty()){
            holder.zanll.setVisibility(View.VISIBLE);
        }else {
            holder.zanll.setVisibility(View.GONE);
        }
        if(getItemViewType(position)==TYPE_2){
            holder.positionTextView.setText(""+(position+1));
        }
        // A new handler is set on each bind and captures this position and holder, so a reused row
        // reports the row it now shows.
        final ViewHolder mHolder = holder;
        holder.zanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClickListener.zan(position,mHolder.zanImageView,mHolder.zanTextView);
            }
        });
        // Only position 2, the last medal row, shows the line view. All other rows hide it so
        // recycled views don't keep it.
        if(position==2){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.GONE);
        }
        // The top padding is recomputed with CommonUtils.px2dp for every row on each bind.
        holder.linearLayoutSet.setPadding(0, CommonUtils.px2dp(context,35),0,0);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Returns 3 so that type values 1 and 2 both stay below the count, as the list view
        // requires.
        return TYPE_2 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1 || position == 2|| position==0) {
        return TYPE_1;
        } else {
            return TYPE_2;
        }
    }
}
