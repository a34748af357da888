/*
 * Binds each TestOneEntity to an item_test_one row showing its title, its description and its
 * picture in a RoundImageView.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.TestOneEntity;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class  TestOneAdapter extends BaseQuickAdapter<TestOneEntity,BaseViewHolder > {

    public TestOneAdapter( List<TestOneEntity> data) {
        super(R.layout.item_test_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestOneEntity item) {
        helper.setText(R.id.tv_test_name, item.getTitle());
        // The description goes through DelHtml.delHTMLTag before being shown, not as received.
        helper.setText(R.id.tv_test_desc, DelHtml.delHTMLTag(item.getDescription()));
        RoundImageView view = helper.getView(R.id.image);
        // mContext is the context held by BaseQuickAdapter; the picture is loaded into the round
        // view through ImageLoader.loadImage3.
        ImageLoader.loadImage3(mContext,item.getPicture(),view);
    }
}
