/*
 * Binds a discovery row showing a logo, a name, a picture and an introduction. The introduction
 * has its HTML tags stripped by DelHtml. Both images load through ImageLoader and fall back to the
 * same default image. The caller supplies the row layout.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.FindBean;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class FindApater extends BaseQuickAdapter<FindBean.DataBeanX.DataBean,BaseViewHolder> {

    private Context context;
    /**
     * The layout passed in must contain iv_logo, tv_name, iv_image and tv_content, because convert
     * looks up those ids.
     */
    public FindApater(Context context,int layoutResId, @Nullable List<FindBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindBean.DataBeanX.DataBean item) {
        // Views are looked up from itemView on every bind instead of through the holder's view
        // cache.
        View view = baseViewHolder.itemView;
        ImageView logo =view.findViewById(R.id.iv_logo);
        TextView title = view.findViewById(R.id.tv_name);
        ImageView image = view.findViewById(R.id.iv_image);
        TextView desc = view.findViewById(R.id.tv_content);

        ImageLoader.loadImage(mContext,item.getLogo_url_all(),logo, R.mipmap.default_img,R.mipmap.default_img);
        title.setText(item.getCo_name());
        ImageLoader.loadImage(mContext,item.getPicture_url_all(),image, R.mipmap.default_img,R.mipmap.default_img);
        // Removing the tags keeps raw markup out of the plain TextView.
        desc.setText(DelHtml.delHTMLTag(item.getCo_introduction()));
    }
}
