/*
 * Renders MoneyBusinessData records as transaction rows: the body text, the creation time
 * formatted as "yyyy-MM-dd HH:mm", and an amount whose sign and colour depend on the record type.
 */
package com.zennolio.xuewen.adapter;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MoneyBusinessData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.NumBerUtils;

import java.util.List;

public class MoneyBusinessAdapter extends BaseQuickAdapter<MoneyBusinessData, BaseViewHolder> {

    public MoneyBusinessAdapter(List<MoneyBusinessData> datas) {
        super(R.layout.item_money_business, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBusinessData item) {
        helper.setText(R.id.tv_content, item.getBody());
        // The row's layout position is stored as the tag of tv_content, so code holding only that
        // view can tell which row it belongs to.
        helper.setTag(R.id.tv_content, helper.getLayoutPosition());

        helper.setText(R.id.tv_time, DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", Long.valueOf(item.getCreate_time())));

        // Types 0 and 4 show as "+" in green, and every other type, e.g. 1, shows as "-" in dark
        // grey.
        if (item.getType() == 0 || 4 == item.getType()) {
            helper.setText(R.id.tv_money, "+" + NumBerUtils.killling(item.getPrice()));
            helper.setTextColor(R.id.tv_money, UIUtils.getColor(R.color.green));
        } else {
            helper.setText(R.id.tv_money, "-" + NumBerUtils.killling(item.getPrice()));
            helper.setTextColor(R.id.tv_money, UIUtils.getColor(R.color.black_333333));
        }


    }
}
