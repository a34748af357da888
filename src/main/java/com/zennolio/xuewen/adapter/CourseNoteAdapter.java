/*
 * Lists a course's notes with an avatar, a nickname, a formatted time and text that can be
 * expanded or collapsed. The adapter listens to each text view's expand and shrink events and
 * saves the state per row position, and the state is fed back in when the row is rebound. The text
 * width is measured once after the first layout and then reused for every row.
 */
package com.zennolio.xuewen.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.zennolio.xuewen.widget.textView.ExpandableTextView;

import java.util.List;

/**
 * 课程播放的笔记内容
 */

public class CourseNoteAdapter extends BaseQuickAdapter<NoteData, BaseViewHolder> implements ExpandableTextView.OnExpandListener {

    public CourseNoteAdapter(List<NoteData> data) {
        super(R.layout.item_comment, data);

    }

    /**
     * Expand state keyed by layout position. It is cleared whenever new data is set, because the
     * positions belonged to the old list.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();

    @Override
    public void setNewData(@Nullable List<NoteData> data) {
        mPositionsAndStates.clear();
        super.setNewData(data);
    }

    /**
     * Stays 0 until the posted measurement runs, so rows bound before that receive a width of 0.
     */
    private int etvWidth;
    @Override
    protected void convert(final BaseViewHolder holder, final NoteData data) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        final ExpandableTextView tv_comment = holder.getView(R.id.tv_comment);
        TextView tvTime = holder.getView(R.id.tv_time);

        //给以下控件设置长按监听
        holder.addOnLongClickListener(com.zennolio.xuewen.R.id.rl).addOnLongClickListener(R.id.tv_comment);
        ImageLoader.loadCircleImage(mContext, data.getPicture_all(), ivImg, R.mipmap.default_head);
        tvName.setText(data.getNick_name());
        tvTime.setText(DateUtils.formatDateMax(data.getCreate_time()));
        if(etvWidth == 0){
            // Posting waits until the view has been laid out, when getWidth returns a real value.
            tv_comment.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = tv_comment.getWidth();
                }
            });
        }
        // The position tag lets onExpand and onShrink know which row's state to save.
        tv_comment.setTag(holder.getLayoutPosition());
        tv_comment.setExpandListener(this);
        // A row with no saved state is passed 0.
        Integer savedState = mPositionsAndStates.get(holder.getLayoutPosition());
        // Empty content skips the update and clears any earlier text left on the recycled view.
        if(!TextUtils.isEmpty(data.getNotes_content())){
            tv_comment.updateForRecyclerView(data.getNotes_content(), etvWidth, savedState == null?0:savedState);
            LogUtil.e("-------etvWidth-----"+etvWidth);
        } else {
            tv_comment.setText("");
        }
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        Object tag = view.getTag();
        // The instanceof test also rejects a null tag, so only Integer position tags are saved.
        if(tag != null && tag instanceof Integer){
            LogUtil.e("--onExpand---"+tag);
            mPositionsAndStates.put((int) tag, view.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object tag = view.getTag();
        if(tag != null && tag instanceof Integer){
            LogUtil.e("-onShrink----"+tag);
            // Saves the collapsed state so that a recycled row comes back collapsed.
            mPositionsAndStates.put((int) tag, view.getExpandState());
        }
    }
}
