/*
 * Binds a list of mentor entries into one of two layouts, chosen by each SuperOrganBean's item
 * type (0 or 1). Both layouts are filled by the same convert, which looks up a head image and
 * three text views by id, so each layout must contain all four ids.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.SuperOrganBean;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 导师列表
 */
public class SuperOrganAdapter extends BaseMultiItemQuickAdapter<SuperOrganBean, BaseViewHolder> {
    /**
     * Values the bean's item type must return; any other type has no layout registered.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private ArrayList<SuperOrganBean> list = new ArrayList<>();
    private Context context;

    public SuperOrganAdapter(Context mContext, List<SuperOrganBean> mSuperOragnList) {
        super(mSuperOragnList);
        this.context = mContext;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.list = (ArrayList<SuperOrganBean>) mSuperOragnList;
        addItemType(TYPE_LEFT, R.layout.item_super_oragn_left);
        addItemType(TYPE_RIGHT, R.layout.item_super_oragn_right);

    }

    @Override
    protected void convert(BaseViewHolder helper, SuperOrganBean item) {
        ImageView iv_head = helper.itemView.findViewById(R.id.iv_head);
        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        TextView tv_text = helper.itemView.findViewById(R.id.tv_text);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        // Loads the head image with the default image as placeholder, then sets title,
        // introduction and name.
        ImageLoader.loadImage(mContext, item.getHeaderImage(), iv_head, R.mipmap.default_img);
        tv_title.setText(item.getTitle());
        tv_text.setText(item.getInterduce());
        tv_name.setText(item.getName());


    }
}
