/*
 * Fills coupon rows in a fixed item layout from CouponData: amount, name, optional description, a
 * validity date range and a background chosen by coupon status. A check mark shows only for
 * coupons flagged as selected.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponData,BaseViewHolder>{

    public MyCouponAdapter(List<CouponData> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponData item) {
        ImageView state = helper.getView(R.id.iv_use_alredy);
        ImageView chice = helper.getView(R.id.tv_chice);

        chice.setVisibility(item.isSelete()?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_money_coupon,""+item.getCoupon_amount());
        helper.setText(R.id.tv_detail,""+item.getCoupon_desc());

        // The description is hidden whenever it is empty, even though its text was set just above.
        // This setGone takes true to mean visible.
        helper.setGone(R.id.tv_detail,!TextUtils.isEmpty(item.getCoupon_desc()));
        helper.setText(R.id.tv_title,item.getCoupon_name());
        // The range runs from the coupon's create time to its validity time, each converted to a
        // long and formatted as yyyy.MM.dd around a dash.
        helper.setText(R.id.tv_time,DateUtils.transferLongToDate("yyyy.MM.dd",Long.valueOf(item.getCreate_time()))+"—"
                +DateUtils.transferLongToDate("yyyy.MM.dd",Long.valueOf(item.getCoupon_validity_time())));
        // Status 3 picks the used-coupon background, and every other status gets the normal one.
        if(item.getCoupon_status()!=3){
            helper.getView(R.id.ll).setBackground(UIUtils.getDrawable(R.mipmap.coupon_bg_normal));
        }else {
            helper.getView(R.id.ll).setBackground(UIUtils.getDrawable(R.mipmap.coupon_bg_already_used));
        }
    }
}
