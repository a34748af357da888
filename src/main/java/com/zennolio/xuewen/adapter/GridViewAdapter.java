/*
 * Feeds a grid of achievement badges followed by one extra footer cell. getCount adds one slot to
 * the list size. getItemViewType marks the last position as the footer. getView builds that footer
 * or a badge cell from it. A badge shows its lit or unlit image and an optional red dot, and a tap
 * opens MyCertificateActivity with the badge's name and id.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.ui.activity.MyCertificateActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CertificateBean.DataBeanX.DataBean.ChildrenBean> list;
    /**
     * The type codes returned by getItemViewType: 1 for badge cells and 2 for the footer.
     */
    private int CONTENT = 1;
    private int FOOT = 2;
    public GridViewAdapter(Context context,ArrayList<CertificateBean.DataBeanX.DataBean.ChildrenBean> list){
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        // The extra slot is the footer, so an empty list still yields one cell.
        return list.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 badges the count is 5, so positions 0 to 3 are badges and position 4 is the
        // footer.
        if (position == this.getCount() - 1) {
            return FOOT;
        } else {
            return CONTENT;
        }
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored, and a new cell is inflated on every call, so no
        // state carries over from an earlier position.
        if (getItemViewType(i) == CONTENT) {
            final CertificateBean.DataBeanX.DataBean.ChildrenBean bean = list.get(i);
            // Inflating with a null parent means the grid's layout params are not applied from the
            // root.
            view = LayoutInflater.from(context).inflate(R.layout.item_certificate_gridview,null,false);
            ImageView chapterImage = view.findViewById(R.id.iv_chapter);
            ImageView new_image = view.findViewById(R.id.iv_dot);
            TextView chapterName = view.findViewById(R.id.tv_name);
            chapterName.setText(bean.getAchievement_name());

            if (bean.isRed_point()){
                new_image.setVisibility(View.VISIBLE);
            }else {
                new_image.setVisibility(View.GONE);
            }
            // Lit badges show their medal picture, and the others show the back picture.
            if (bean.isLight()){
                ImageLoader.loadImage(context,bean.getMedal_picture_all(),chapterImage, R.mipmap.default_img);
            }else {
                ImageLoader.loadImage(context,bean.getMedal_back_picture_all(),chapterImage, R.mipmap.default_img);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyCertificateActivity.class);
                    Bundle bundle = new Bundle();
                    // The receiving screen gets the badge through these two extras, so the key
                    // strings must match what it reads.
                    bundle.putString("name",bean.getAchievement_name());
                    bundle.putInt("id",bean.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }else {
            // The footer cell carries no data and no click handler.
            view = LayoutInflater.from(context).inflate(R.layout.item_certificate_gridview2,null,false);
        }
        return view;
    }
}
