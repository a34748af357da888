/*
 * Shows the categories in item_filter_left rows. setSelectedEntity keeps selectedEntity in step
 * with each item's selected flag, and getView then styles each row from that flag.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.FilterTwoEntity;

import java.util.List;

/**
 * Left column of the area filter: the categories, drawn like CourseLabelLeftAdapter (same row
 * layout and holder), with one selected.
 */
public class FilterLeftAdapter extends BaseListAdapter<FilterTwoEntity> {

    private FilterTwoEntity selectedEntity;

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> data) {
        super(context, data);
    }

    public FilterTwoEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Marks entity as the only selected row (by identity) and redraws.
     */
    public void setSelectedEntity(FilterTwoEntity entity) {
        this.selectedEntity = entity;
        for (FilterTwoEntity item : getData()) {
            // Compares by reference, so an equal copy from elsewhere is not marked. Null, or an
            // entity not in the list, leaves every row unselected.
            item.setSelected(item == entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseLabelLeftAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_left, parent, false);
            // Borrows CourseLabelLeftAdapter's holder, so item_filter_left must hold the tvTitle,
            // llRootView and line views used below.
            holder = new CourseLabelLeftAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseLabelLeftAdapter.ViewHolder) convertView.getTag();
        }
        FilterTwoEntity item = getItem(position);
        holder.tvTitle.setText(item.getType());
        // Both branches set the text colour, background and line, because a recycled row keeps the
        // look of its last item.
        if (item.isSelected()) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.llRootView.setBackgroundColor(mContext.getResources().getColor(R.color.font_white));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            holder.llRootView.setBackgroundColor(mContext.getResources().getColor(R.color.lg_seleter));
            // INVISIBLE rather than GONE keeps the line's space, so rows keep the same layout
            // whichever one is selected.
            holder.line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
