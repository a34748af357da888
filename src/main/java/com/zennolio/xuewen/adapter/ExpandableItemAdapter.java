/*
 * Shows a three-level expandable list: header rows with a name, date and arrow; second-level rows
 * with three text values; and third-level rows with a phone number and date. A click on a header
 * first collapses a range of adapter positions, then expands or collapses the clicked header.
 * Which one depends on the last clicked position and a toggle counter. The click state and the
 * list of bound headers are adapter fields shared by convert, the click listener and close.
 */
package com.zennolio.xuewen.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.InviDeatil;
import com.zennolio.xuewen.bean.data.LevelItem;
import com.zennolio.xuewen.bean.data.LevelItem1;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.NumBerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请详情的三级展开列表Adapter
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = "ExpandableItemAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * -1 means no header has been clicked yet, so the first click always expands.
     */
    private int lastPosition = -1;
    private int clickToggle = 0;//为0时再次点击同一项收起，否则展开
    /**
     * A header is appended each time one is bound, including when the same header is bound again,
     * and the list is not cleared here; close only uses its size.
     */
    List<LevelItem> levelItems;

    /**
     * Each item's type must be one of the three constants for its layout to be found.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_invitationdetail);
        levelItems = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                holder.setImageResource(R.id.iv,R.mipmap.icon_down);
                final LevelItem lv0 = (LevelItem) item;
                levelItems.add(lv0);
                // The creation time string is parsed with Long.valueOf before formatting, so it
                // must be a plain number or the call throws NumberFormatException.
                holder.setText(R.id.title, lv0.getCo_name())
                        .setText(R.id.sub_time, DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(lv0.getCreate_time())))
                        .setImageResource(R.id.iv, !lv0.isExpanded() ? R.mipmap.icon_up : R.mipmap.icon_down);
                // A new listener is attached on every bind, replacing the one from the row's
                // previous item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //先收起所有节点
                        int posi = close(holder);
                        // A different header expands and resets the toggle; a repeat click on the
                        // same one collapses it, with the toggle set to 1, then expands on the
                        // next click with the toggle back at 0.
                        if (lastPosition != posi){
                            expand(posi);
                            clickToggle = 0;
                        }else {
                            if (clickToggle == 1) {
                                expand(posi);
                                clickToggle = 0;
                            } else {
                                collapse(posi);
                                clickToggle = 1 + clickToggle;
                            }
                        }
                        lastPosition = posi;
                    }
                });
                break;
            case TYPE_LEVEL_1:
                LevelItem1 levelItem1 = (LevelItem1) item;
                holder.setText(R.id.tv_chongzhi,levelItem1.getTv_chongzhi())
                        .setText(R.id.tv_jihuo,levelItem1.getTv_yuehuo())
                        .setText(R.id.tv_register,levelItem1.getTv_jihuo());
                break;
            case TYPE_LEVEL_2:
                InviDeatil invide = (InviDeatil)item;
                holder.setText(R.id.tv_phone, NumBerUtils.changMobieNum(invide.getInvited_user_phone()+""))
                        .setText(R.id.tv_time, DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(invide.getCreate_time())));
                break;
        }

    }

    /**
     * 收起节点并返回当前点击项的位置
     *
     * @param holder
     */
    private int close(BaseViewHolder holder) {
        // Collapses adapter positions 0 up to one below the number of recorded headers, treating
        // that count as a range of positions rather than looking up each header.
        if (levelItems.size()>0){
            for (int i=0;i<levelItems.size();i++){
                collapse(i);
            }
        }
        // The clicked row's position is read after the collapses, as it stands once they are done.
        return holder.getAdapterPosition();
    }
}
