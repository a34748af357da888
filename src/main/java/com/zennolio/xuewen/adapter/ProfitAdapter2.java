/*
 * Fills the same item_profit_list rows from commission records, one record per row: an avatar, a
 * phone number, a formatted date, the order price and the commission earned.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ProfitBean;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class ProfitAdapter2 extends BaseQuickAdapter<ProfitBean.DataBeanX.CommissionRecordBean.DataBean, BaseViewHolder> {

    /**
     * A Context supplied by the caller and used only when loading avatars.
     */
    private Context context;

    public ProfitAdapter2(List<ProfitBean.DataBeanX.CommissionRecordBean.DataBean> data, Context context) {
        super(R.layout.item_profit_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.DataBeanX.CommissionRecordBean.DataBean item) {
        QMUIRadiusImageView iv_image1 = (QMUIRadiusImageView) helper.itemView.findViewById(R.id.iv_image1);
        TextView phone = (TextView) helper.itemView.findViewById(R.id.phone);
        TextView tv_date = (TextView) helper.itemView.findViewById(R.id.tv_date);
        TextView tv_xiaofei = (TextView) helper.itemView.findViewById(R.id.tv_xiaofei);
        TextView tv_num = (TextView) helper.itemView.findViewById(R.id.tv_num);
        // A sex of 1 passes the first label string to loadImageHead for the avatar; every other
        // value passes the second.
        if (item.getSex()==1){
            ImageLoader.loadImageHead(context, item.getPicture_all(), iv_image1, "男");
        }else {
            ImageLoader.loadImageHead(context, item.getPicture_all(), iv_image1,"女");
        }
        phone.setText(item.getPhone());
        // create_time is multiplied by 1000L, so the product is a long; for example 1600000000
        // gives 1600000000000 with no int overflow, and it is then formatted as yyyy.MM.dd.
        tv_date.setText(DateUtils.longToDate2(item.getCreate_time()*1000L, "yyyy.MM.dd"));
        tv_xiaofei.setText(item.getOrder_price());
        // Shows the commission with a plus sign and unit, for example 12.5 gives "+12.5元".
        tv_num.setText("+" + item.getCommission_price() + "元");
    }
}
