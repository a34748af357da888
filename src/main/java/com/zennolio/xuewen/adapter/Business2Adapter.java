/*
 * Feeds a list view with one row per user for the plan-completion ranking. Each row shows an
 * avatar, name, department, completed-plan count, completion percentage and like count with its
 * icon. Positions 0 to 2 use item_business with a medal image, and every later position uses
 * item_business2 with a printed rank; getItemViewType makes that choice and getView inflates and
 * fills the row to match. Rows are recycled through a ViewHolder kept in the view's tag. Taps on
 * the like icon go to a listener set through zanClick, along with the position and that row's icon
 * and count views, so the caller can update them in place.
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
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 完成计划完成率
 */

public class Business2Adapter extends BaseAdapter {

    private Context context;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    /**
     * Sets whether getView shows the like area: an empty string shows it and any other value hides
     * it. isEmpty is called on it, so it must not be null.
     */
    private String mCid;

    /**
     * Holds the child views found once per inflated row, so rebinding a recycled row skips
     * findViewById. positionTextView is filled only for TYPE_2 rows.
     */
    class ViewHolder {
        private ImageView icon;
        private ImageView headerImageView;
        private TextView nameTextView;
        private TextView timeLongTextView;
        private TextView partTextView;
        private TextView sortTextView;
        private ImageView zanImageView;
        private TextView zanTextView;
        private LinearLayout zanll;
        private TextView positionTextView;
        private TextView line;
    }

    private ArrayList<BusinessTargetBean.DataBeanX.AdminUserBean.DataBean> list = new ArrayList<>();

    ZanClickListener zanClickListener;
    /**
     * Must be called before a like icon can be tapped, because getView's click handler calls the
     * listener without a null check.
     */
    public void zanClick(ZanClickListener zanClickListener){
        this.zanClickListener = zanClickListener;
    }

    public interface ZanClickListener{
        void zan(int position, ImageView iv_zan, TextView tv_zan);
    }

    public Business2Adapter(Context context, List<BusinessTargetBean.DataBeanX.AdminUserBean.DataBean> mData, String cid){
        this.mCid = cid;
        this.context=context;
        // The list is kept by reference, not copied. The caller must pass an ArrayList, or the
        // cast throws ClassCastException.
        this.list= (ArrayList<BusinessTargetBean.DataBeanX.AdminUserBean.DataBean>) mData;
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
            // A recycled view already carries its holder. The list view only hands back a view of
            // the same type as this position, so the holder matches the layout.
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();

            if(getItemViewType(position)==TYPE_1){
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_business ,null, true);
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
            holder.zanll=(LinearLayout) convertView.findViewById(R.id.ll_zan);
            holder.line=(TextView) convertView.findViewById(R.id.line);
            if(getItemViewType(position)==TYPE_2){
                // Only item_business2 rows get a position view. In TYPE_1 holders it stays null,
                // so it is read only for TYPE_2 below.
                holder.positionTextView=(TextView) convertView.findViewById(R.id.tv_position);
            }
            convertView.setTag(holder);
        }

        // Sex 1 passes "男" to the head loader, and any other value, including 0, passes "女".
        if(list.get(position).getSex() == 1){
            ImageLoader.loadImageHead(context,list.get(position).getPicture_all(),holder.headerImageView,"男");
        }else {
            ImageLoader.loadImageHead(context,list.get(position).getPicture_all(),holder.headerImageView,"女");
        }

        // A null or empty name falls back to the literal "姓名", so a recycled row never keeps the
        // previous user's name.
        if(list.get(position).getName()==null || list.get(position).getName().isEmpty()){
            holder.nameTextView.setText("姓名");
        }else {
            holder.nameTextView.setText(list.get(position).getName());
        }


        // setText resets the view before the styled count is appended. Without it, each rebind of
        // a recycled row would add another count.
        holder.timeLongTextView.setText("完成计划:");
        // Only the appended number is yellow and 18dp; the label keeps the view's own style. A
        // count of 7 reads "完成计划:7".
        SpannableString stringSpan = new SpannableString(""+list.get(position).getCount());
        stringSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.timeLongTextView.append(stringSpan);

        if(list.get(position).getDepartment_name()==null || list.get(position).getDepartment_name().isEmpty()){
            holder.partTextView.setText("部门");
        }else {
            holder.partTextView.setText(list.get(position).getDepartment_name());
        }

        holder.sortTextView.setText("达成率:");
        // The completion value is printed as it is, followed by a percent sign, so 85 becomes
        // "达成率:85%".
        SpannableString stringSpan1 = new SpannableString(list.get(position).getCompletion()+"%");
        stringSpan1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, stringSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan1.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0, stringSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.sortTextView.append(stringSpan1);

        holder.zanTextView.setText(""+list.get(position).getFabulous());
        if(getItemViewType(position)==TYPE_2){
            // Rank numbers are one-based, so position 3, the first TYPE_2 row, shows "4".
            holder.positionTextView.setText(""+(position+1));
        }else {
            // Positions 0 to 2 map to the three medal images. TYPE_1 covers only those positions,
            // so no other case reaches here.
            if(position==0){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_1));
            }else if(position==1){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_2));
            }else if(position==2){
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.heard_3));
            }
        }
        // A fabulous_type of 0 shows the unliked icon, and any other value shows the liked one.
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
        // The handler is replaced on every bind and captures this call's position and holder, so a
        // recycled row reports its current position.
        final ViewHolder mHolder = holder;
        holder.zanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClickListener.zan(position,mHolder.zanImageView,mHolder.zanTextView);
            }
        });
        // The line view is visible only at position 2, the last TYPE_1 row, and is hidden
        // everywhere else so recycled rows don't keep it.
        if(position==2){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.GONE);
        }
        return convertView;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Returns 3 so that both type values, 1 and 2, stay below the count; the list view
        // requires types from 0 up to count minus one.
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
