package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Shows a list of courses, one item_business3 row each. A row has a cover image, the course name,
 * the tch_org value, up to three label views and a line saying how many colleagues are studying
 * the course. Row views are recycled through a ViewHolder stored in the view tag. Every bind
 * resets the text and label visibility, so nothing carries over from the previously shown course.
 */
public class BusinessAdapterThree extends BaseAdapter {

    private Context context;

    class ViewHolder {
        private ImageView headerImageView;
        private TextView titleTextView;
        private TextView nameTextView;
        private TextView lable1TextView;
        private TextView lable2TextView;
        private TextView lable3TextView;
        private TextView numTextView;

    }


    private ArrayList<EverybodyCourseBean> list = new ArrayList<>();

    public BusinessAdapterThree(Context context, ArrayList<EverybodyCourseBean> mData) {
        this.context=context;
        // The caller's list is kept as the same object, not copied, so later changes to it show up
        // in the rows once the adapter is told its data changed.
        this.list= mData;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The bean is read before the holder is resolved, so position must be inside the list or
        // get throws IndexOutOfBoundsException.
        final EverybodyCourseBean bean = list.get(position);
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business3 ,null, true);

            holder.headerImageView= (ImageView) convertView.findViewById(R.id.iv_image);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.lable1TextView = (TextView) convertView.findViewById(R.id.tv_lable1);
            holder.lable2TextView = (TextView) convertView.findViewById(R.id.tv_lable2);
            holder.lable3TextView = (TextView) convertView.findViewById(R.id.tv_lable3);
            holder.numTextView = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }

        ImageLoader.loadImage(context,bean.getCover_photo_all(),holder.headerImageView, R.mipmap.default_img);
        ImageLoader.loadImage(context, bean.getCover_photo_all(), holder.headerImageView, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
        holder.titleTextView.setText(bean.getCourse_name());
        holder.nameTextView.setText(bean.getTch_org());
        // The total is inserted into the sentence, so 5 gives "有5位同事在学习".
        holder.numTextView.setText("有"+bean.getTotal()+"位同事在学习");
        // All label views are hidden first, so a null or empty label list leaves none shown.
        holder.lable1TextView.setVisibility(View.GONE);
        holder.lable2TextView.setVisibility(View.GONE);
        holder.lable3TextView.setVisibility(View.GONE);
        // This branch is empty because the three label views were already hidden above.
        if(bean.getLable()==null || bean.getLable().size()<=0){

        }else{
            // One or two labels fill the first views in order. Three or more fill all three views,
            // and any labels past the third are not shown.
            if(bean.getLable().size()==1){
                holder.lable1TextView.setText(bean.getLable().get(0));
                holder.lable1TextView.setVisibility(View.VISIBLE);
            }else if(bean.getLable().size()==2){
                holder.lable1TextView.setText(bean.getLable().get(0));
                holder.lable1TextView.setVisibility(View.VISIBLE);
                holder.lable2TextView.setText(bean.getLable().get(1));
                holder.lable2TextView.setVisibility(View.VISIBLE);
            }else {
                holder.lable1TextView.setText(bean.getLable().get(0));
                holder.lable1TextView.setVisibility(View.VISIBLE);
                holder.lable2TextView.setText(bean.getLable().get(1));
                holder.lable2TextView.setVisibility(View.VISIBLE);
                holder.lable3TextView.setText(bean.getLable().get(2));
                holder.lable3TextView.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

}
