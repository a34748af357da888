/*
 * Binds each MyProfitBean.DataBeanX.DataBean to a row from the layout the caller passes in,
 * showing date, price and review status. That layout must contain views with ids date, money and
 * state, because convert looks them up on every bind and uses them without a null check.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

public class putCashApater extends BaseQuickAdapter<MyProfitBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context context;
    public putCashApater(Context context, int layoutResId, @Nullable List<MyProfitBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfitBean.DataBeanX.DataBean item) {
        View view = helper.itemView;
        TextView date = view.findViewById(R.id.date);
        TextView money = view.findViewById(R.id.money);
        TextView state = view.findViewById(R.id.state);
        date.setText(item.getCreate_time());
        // A non-empty create_time is reformatted as year.month.day joined by dots; null or empty
        // falls back to a fixed string. Either branch overwrites the text set just above.
        if (item.getCreate_time()!=null&&!item.getCreate_time().isEmpty()){
            date.setText(DateUtils.formatDateAll(item.getCreate_time(),"yyyy.MM.dd"));
        }else {
            date.setText("2018.09.03");//返回结果为空时显示的模拟数据
        }
        // Prefixes the price with the fullwidth yen sign and shows the value as returned, without
        // formatting.
        money.setText("￥"+item.getPrice());
        // The review status text is shown exactly as the bean returns it.
        state.setText(item.getReview_status());

    }
}
