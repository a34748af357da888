/*
 * Binds each ImgModel's name into item_1 of the item_chioce layout.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ImgModel;

import java.util.List;

public class ChioceAdapter extends BaseQuickAdapter<ImgModel, BaseViewHolder> {


    public ChioceAdapter(List<ImgModel> data) {
        super(R.layout.item_chioce, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImgModel item) {
        helper.setText(R.id.item_1,item.getName());
    }


}
