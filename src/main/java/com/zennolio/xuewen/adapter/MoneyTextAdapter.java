/*
 * Renders PayMoneyData options as amount tiles, each showing the amount with a 元 suffix and a
 * selected or unselected look driven by the item's isSelete flag.
 */
package com.zennolio.xuewen.adapter;

import android.widget.FrameLayout;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PayMoneyData;

import java.util.List;

public class MoneyTextAdapter extends BaseQuickAdapter<PayMoneyData, BaseViewHolder> {

    public MoneyTextAdapter(List<PayMoneyData> datas) {
        super(R.layout.item_money_text, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMoneyData item) {
        helper.setText(R.id.tv_money, item.getMoney() + "元");
        // tv_gold is hidden on every bind, so this adapter never shows it.
        helper.setGone(R.id.tv_gold, false);

        FrameLayout l_bg = helper.getView(R.id.l_bg);
        helper.setTag(R.id.tv_money, helper.getLayoutPosition());

        // Both branches set text colour, border shape and bg visibility, so a recycled tile never
        // keeps the look of the item it showed before.
        if (item.isSelete()) {
            helper.setTextColor(R.id.tv_money, UIUtils.getColor(R.color.color_476eff));
            l_bg.setBackgroundResource(R.drawable.shape_bule_side);

            helper.setGone(R.id.bg, true);
        } else {
            helper.setTextColor(R.id.tv_money, UIUtils.getColor(R.color.black));
            l_bg.setBackgroundResource(R.drawable.shape_gray_side);

            helper.setGone(R.id.bg, false);
        }
    }
}
