/*
 * Binds each search suggestion to an item_drop_search row, showing only its name; the row's type
 * label is hidden on every binding.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.SearchDropWownListData;

import java.util.List;

/**
 * 搜索下拉列表 适配器
 */
public class SearchDropWownListAdapter extends BaseQuickAdapter<SearchDropWownListData, BaseViewHolder> {


    public SearchDropWownListAdapter(List<SearchDropWownListData> data) {
        super(R.layout.item_drop_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchDropWownListData data) {
        holder.setText(R.id.tv_search_result, data.getName());
        // BaseViewHolder.setVisible(false) makes the view invisible rather than gone, so the row
        // keeps the label's space.
        holder.setVisible(R.id.tv_type,false);
    }
}
