/*
 * Renders the entries of the mine menu, each with a title and an icon resource, and handles taps
 * on the row's my_item view. Only the entry whose id is 1 navigates, opening the course list
 * screen; taps on other entries do nothing here.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MyItemBean;
import com.zennolio.xuewen.ui.activity.MyCourseListActivity;

import java.util.List;

public class MyItemAdapter extends BaseQuickAdapter<MyItemBean , BaseViewHolder> {
    public MyItemAdapter(List<MyItemBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyItemBean item) {
        helper.setText(R.id.tv_title,item.getItem_name());
        helper.setImageResource(R.id.iv_my,item.getSrcImg());

        // A new listener replaces the old one on each bind, so the id check always sees the entry
        // now shown in this row.
        helper.setOnClickListener(R.id.my_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(item.getId()==1){
                    //跳转我的课程
                    Intent intent = new Intent(mContext, MyCourseListActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
