/*
 * Fills item_profit_list rows from bonus records, one record per row: an avatar, a phone number, a
 * formatted date, the bonuses price and the credited amount.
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

public class ProfitAdapter1 extends BaseQuickAdapter<ProfitBean.DataBeanX.BonusesrecordBean.DataBean, BaseViewHolder> {
    /**
     * A Context supplied by the caller and used only for avatar loading.
     */
    private Context context;

    public ProfitAdapter1(List<ProfitBean.DataBeanX.BonusesrecordBean.DataBean> data, Context context) {
        super(R.layout.item_profit_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.DataBeanX.BonusesrecordBean.DataBean item) {
        QMUIRadiusImageView iv_image1 = (QMUIRadiusImageView) helper.itemView.findViewById(R.id.iv_image1);
        TextView phone = (TextView) helper.itemView.findViewById(R.id.phone);
        TextView tv_date = (TextView) helper.itemView.findViewById(R.id.tv_date);
        TextView tv_xiaofei = (TextView) helper.itemView.findViewById(R.id.tv_xiaofei);
        TextView tv_num = (TextView) helper.itemView.findViewById(R.id.tv_num);
        // A sex of 1 passes the first label string to loadImageHead for the avatar; any other
        // value, 0 included, passes the second.
        if (item.getSex()==1){
            ImageLoader.loadImageHead(context, item.getPicture_all(), iv_image1, "男");
        }else {
            ImageLoader.loadImageHead(context, item.getPicture_all(), iv_image1,"女");
        }
        phone.setText(item.getPhone());
        // create_time is multiplied by 1000L before it is formatted as yyyy.MM.dd. The long
        // literal makes the product a long, so 1600000000 becomes 1600000000000 without
        // overflowing int.
        tv_date.setText(DateUtils.longToDate2(item.getCreate_time()*1000L, "yyyy.MM.dd"));
        tv_xiaofei.setText(item.getBonuses_price());
        // Adds a plus sign and a unit suffix, for example a priceX of 5.00 shows "+5.00元".
        tv_num.setText("+" + item.getPriceX() + "元");
    }
}
