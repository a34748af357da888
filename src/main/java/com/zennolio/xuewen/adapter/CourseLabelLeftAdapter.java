/*
 * List adapter for a column of course labels in which one label at a time is marked selected.
 * setSelectedEntity rewrites the selection flag on every bean in the data and redraws, and getView
 * styles each row from that flag. Rows reuse their inflated view through a holder that is stored
 * in the view's tag.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CoursLabelBean;

import java.util.List;

public class CourseLabelLeftAdapter extends BaseListAdapter<CoursLabelBean> {
    /**
     * The bean chosen last. Its flag is cleared when another bean is selected.
     */
    private CoursLabelBean selectedEntity;

    public CourseLabelLeftAdapter(Context context) {
        super(context);
    }

    public CourseLabelLeftAdapter(Context context, List<CoursLabelBean> data) {
        super(context, data);
    }

    public CoursLabelBean getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * 设置选中的实体类
     *
     * @param selectedEntity
     */
    public void setSelectedEntity(CoursLabelBean selectedEntity) {
        // The previous selection is cleared first, in case it is no longer in the current data.
        if (this.selectedEntity != null) {
            this.selectedEntity.setSelete(false);
        }
        this.selectedEntity = selectedEntity;
        // Every bean whose id equals the new selection's id is flagged, so duplicate ids all show
        // as selected. The argument and every id must be non-null, or equals throws.
        List<CoursLabelBean> courseFilterEntities = getData();
        for (CoursLabelBean entity : courseFilterEntities) {
            entity.setSelete(entity.getId().equals(this.selectedEntity.getId()));
        }
        // A redraw is needed because only the bean flags changed, not the list itself.
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use inflates the row and keeps its holder in the tag. Later calls reuse both,
        // so every field below must be set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_left, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoursLabelBean item = getItem(position);
        viewHolder.tvTitle.setText(item.getLabel_name());

        // A selected row gets primary-coloured text, a white background and a visible indicator
        // line. Other rows get dark text, the default background and an invisible line that still
        // keeps its space.
        if (item.isSelete()) {
            viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.llRootView.setBackgroundColor(mContext.getResources().getColor(R.color.font_white));
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            viewHolder.llRootView.setBackgroundColor(mContext.getResources().getColor(R.color.lg_seleter));
            viewHolder.line.setVisibility(View.INVISIBLE);
        }
        // Names of up to 6 characters use 13dp and longer ones use 11dp. An empty name keeps the
        // size left on the recycled view.
        if (!TextUtils.isEmpty(item.getLabel_name())) {
            if (item.getLabel_name().length() > 4 && item.getLabel_name().length() <= 6) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (item.getLabel_name().length() <= 4) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views once they are bound, so lookups happen only once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
