/*
 * Binds orders to rows showing the order number, course, update time, list price, paid price and
 * cover image. The status area and a cancel area change with the order status. Clicks are not
 * handled here: the status, content and cancel areas are registered as child click views, so the
 * owning screen gets them through the base adapter's child click callback and tells them apart by
 * view id. After an order is removed elsewhere, deleteId drops it from the list by order id.
 */
package com.zennolio.xuewen.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.OrderData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderData,BaseViewHolder>{
    public MyOrderAdapter(List<OrderData> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {

        helper.setText(R.id.tv_content,"订单号："+item.getOrder_id());
        helper.setText(R.id.tv_title,item.getCourse_name());
        helper.setText(R.id.tv_time, DateUtils.transferLongToDate("yyyy-MM-dd HH:mm",Long.valueOf(item.getUpdate_time())));
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        helper.setText(R.id.tv_money,"¥"+item.getOrder_price());
        TextView tvStatus = helper.getView(R.id.tv_status);
        RelativeLayout rContent = helper.getView(R.id.r_content);
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext,item.getCover_photo_all(),ivImage);
        RelativeLayout rBg = helper.getView(R.id.r_bg);
        // Statuses 1 and 2 are finished states with a plain gray label and no cancel area. Any
        // other status is treated as awaiting payment, with an outlined pay label and the cancel
        // area shown.
        if(item.getStatus()==1){
            rBg.setBackground(null);
            tvStatus.setText("已完成");
            tvStatus.setTextColor(UIUtils.getColor(R.color.font_gray_9));
            helper.setGone(R.id.r_cancle_bg,false);
        }else if(item.getStatus()==2){
            rBg.setBackground(null);
            tvStatus.setText("已关闭");
            tvStatus.setTextColor(UIUtils.getColor(R.color.font_gray_9));
            helper.setGone(R.id.r_cancle_bg,false);
        }else {
            rBg.setBackgroundResource(R.drawable.shape_bule_side_seleter);
            tvStatus.setText("立即支付");
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_476eff));
            helper.setGone(R.id.r_cancle_bg,true);
        }
        // The status text and content area carry the adapter position as a tag, taken at bind
        // time, so a click handler can read it back.
        tvStatus.setTag(helper.getLayoutPosition());
        rContent.setTag(helper.getLayoutPosition());
        helper.addOnClickListener(R.id.r_bg).addOnClickListener(R.id.r_content).addOnClickListener(R.id.r_cancle_bg);

    }

    /**
     * Removes every order whose order id string equals the given one, stepping the index back
     * after each removal so the next element is not skipped. Errors are logged and swallowed; on
     * success the whole list is refreshed.
     */
    public void deleteId(String id) {
        try {
            for (int i = 0; i < getData().size(); i++) {
                OrderData orderData = getData().get(i);
                if (orderData != null)
                    if (id.equals(orderData.getOrder_id())) {
                        getData().remove(orderData);
                        i--;
                    }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("------" + e.toString());
        }
    }
}
