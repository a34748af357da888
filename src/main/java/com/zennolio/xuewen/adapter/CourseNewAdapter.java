/*
 * RecyclerView adapter for a grid of course cards, holding its own list and the context used to
 * start the player. Each card shows a cover, a title, a learner count and either the progress or
 * the price. Tapping a card opens the course player once the stored position still matches the
 * holder. setNewList replaces the list contents in place.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseNewAdapter extends RecyclerView.Adapter<CourseNewAdapter.ViewHolder> {

    private Context context;
    /**
     * When passed through the second constructor, this is the caller's own list, so changes made
     * here also change it.
     */
    private List<CourseData> list;

    /**
     * Starts with an empty list so that setNewList and getItemCount work before any data arrives.
     */
    public CourseNewAdapter(Context context) {
        list=new ArrayList<>();
        this.context = context;
    }

    public CourseNewAdapter(Context context, List<CourseData> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * The list is emptied in place, then refilled. Passing the adapter's own list empties it
     * before the add, so it stays empty. A null newList throws in addAll.
     */
    public void setNewList(List<CourseData> newList) {
        list.removeAll(list);
        notifyDataSetChanged();
        list.addAll(newList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the layout parameters come from the
        // grid.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_grilview_content, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder helper, int i) {
        final CourseData courseData = list.get(i);
        ImageView img = helper.iv_image;
        // Images load with the application context rather than the adapter's context.
        ImageLoader.loadImage(BaseApp.getAppContext(), courseData.getCover_photo_all(), img);
        helper.tv_title.setText(courseData.getCourse_name());
        // The count gets only the "人" suffix, so a total of 35 shows "35人".
        helper.tv_learn_num.setText(courseData.getTotal() + "人");
        // Progress above 0 hides the price row. Otherwise the price appears, with "0" showing "免费"
        // in green and any positive amount showing "¥" and the amount in the accent colour. The
        // amount is parsed as a double, so a non-numeric value throws.
        if (courseData.getPercentage() > 0) {
            helper.tv_start.setVisibility(View.VISIBLE);
            helper.l_learn_detail.setVisibility(View.GONE);
            helper.tv_start.setText( "已学" + courseData.getPercentage() + "%");
        } else {
            helper.tv_start.setVisibility(View.GONE);
            helper.l_learn_detail.setVisibility(View.VISIBLE);
            helper.tv_status.setText(Double.valueOf(courseData.getAmount()) > 0 ? "¥" + courseData.getAmount() : "免费");
            helper.tv_status.setTextColor(UIUtils.getColor(Double.valueOf(courseData.getAmount()) == 0 ? R.color.green : R.color.colorAccent));
        }

        // The position stored at bind time must match the holder's current position for the click
        // to open the player.
        helper.ll_root_view.setTag(helper.getLayoutPosition());
        helper.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((int) view.getTag() == helper.getLayoutPosition())) {
                    Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    // The player reads these extras under these exact keys, with the id converted
                    // to a string.
                    bundle.putString("colurseId", "" + courseData.getId());
                    bundle.putString("colurseImg", courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each view once when the holder is created, so binding needs no further searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_start;
        public TextView tv_status;
        public TextView tv_learn_num;
        public TextView tv_title;
        public RelativeLayout ll_root_view;
        public RelativeLayout l_learn_detail;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_start = view.findViewById(R.id.tv_start);
            tv_status = view.findViewById(R.id.tv_status);
            tv_learn_num = view.findViewById(R.id.tv_learn_num);
            tv_title = view.findViewById(R.id.tv_title);
            ll_root_view = view.findViewById(R.id.ll_root_view);
            l_learn_detail = view.findViewById(R.id.l_learn_detail);
        }
    }
}
