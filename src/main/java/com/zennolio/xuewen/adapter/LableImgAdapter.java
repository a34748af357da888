/*
 * Binds each SubjectData to an item_lable_imgs row. The cover URL is loaded into iv_image through
 * ImageLoader, and taps on rl_root_view are reported as child clicks through the adapter's
 * item-child click listener.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class LableImgAdapter extends BaseQuickAdapter<SubjectData, BaseViewHolder> {

    public LableImgAdapter(List<SubjectData> datas) {
        super(R.layout.item_lable_imgs, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectData item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The registration runs on every bind because the library forwards child clicks only for
        // view ids added this way.
        helper.addOnClickListener(R.id.rl_root_view);
        // A null or empty cover skips loading, and the ImageView is cleared.
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.loadImage(mContext, item.getCover(), iv_image);
        } else {
            iv_image.setImageDrawable(null);
        }
    }
}
