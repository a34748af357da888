package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.FilterEntity;

import java.util.List;

/**
 * Centre and right columns of the area filter: the entries of the chosen category, with one
 * selected. Rows use the left-column layout without its marker line; a centre column that has a
 * third column beside it (hasNextLevel) keeps the left column's grey and white backgrounds.
 */
public class FilterRightAdapter extends BaseListAdapter<FilterEntity> {

    private final boolean hasNextLevel;
    private FilterEntity selectedEntity;

    public FilterRightAdapter(Context context, List<FilterEntity> data) {
        this(context, data, false);
    }

    public FilterRightAdapter(Context context, List<FilterEntity> data, boolean hasNextLevel) {
        super(context, data);
        this.hasNextLevel = hasNextLevel;
    }

    public FilterEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Marks entity as the only selected row (by identity) and redraws.
     */
    public void setSelectedEntity(FilterEntity entity) {
        this.selectedEntity = entity;
        for (FilterEntity item : getData()) {
            item.setSelected(item == entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseLabelLeftAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_left, parent, false);
            holder = new CourseLabelLeftAdapter.ViewHolder(convertView);
            holder.line.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (CourseLabelLeftAdapter.ViewHolder) convertView.getTag();
        }
        FilterEntity item = getItem(position);
        holder.tvTitle.setText(item.getValue());
        holder.tvTitle.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.colorPrimary : R.color.black_333333));
        int background = hasNextLevel && !item.isSelected() ? R.color.lg_seleter : R.color.font_white;
        holder.llRootView.setBackgroundColor(mContext.getResources().getColor(background));
        return convertView;
    }
}
