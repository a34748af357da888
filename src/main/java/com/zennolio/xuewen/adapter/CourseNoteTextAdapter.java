/*
 * Binds course notes into list rows whose note text can be expanded or collapsed, adding avatar,
 * nickname and time to what the base expandable-text adapter binds. The base adapter is set up
 * through the overridden getters: the content and trigger view ids, the line limit, the two labels
 * and a per-item string key. The avatar placeholder depends on the user stored locally, not on the
 * note's author.
 */
package com.zennolio.xuewen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 课程笔记展开收起Adapter
 */
public class CourseNoteTextAdapter extends BaseExpandableTextAdapter<NoteData> {

    public CourseNoteTextAdapter(List<NoteData> data) {
        super(R.layout.item_comment_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteData item) {
        // Runs the base binding first, which handles the expandable content text, before this
        // row's own fields are filled.
        super.convert(helper, item);
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Long presses on both the row root and the content text go to the adapter's child
        // long-click listener, so a long press on the text is not lost to the text view.
        helper.addOnLongClickListener(R.id.rl);
        helper.addOnLongClickListener(R.id.tv_content);
        User user = DbUtil.getUser();
        // When no user is stored, or the stored sex is anything but "男", the girl placeholder is
        // used while the note's picture loads or if it fails.
        if (user != null) {
            if (user.getSex().equals("男")) {
                ImageLoader.loadCircleImage(mContext, item.getPicture_all(), ivImg, R.mipmap.boy);
            } else {
                ImageLoader.loadCircleImage(mContext, item.getPicture_all(), ivImg, R.mipmap.girl);
            }
        } else {
            ImageLoader.loadCircleImage(mContext, item.getPicture_all(), ivImg, R.mipmap.girl);
        }
        tvName.setText(item.getNick_name());
        tvTime.setText(DateUtils.formatDateMax(item.getCreate_time()));
    }

    @Override
    protected String getItemDataId(NoteData data) {
        // The numeric id is turned into the per-item key as a string, e.g. id 42 gives "42".
        return data.getId() + "";
    }

    @Override
    protected String getContentText(NoteData data) {
        return data.getNotes_content();
    }

    @Override
    protected String getCollapseText() {
        return "收起";
    }

    @Override
    protected String getExpandText() {
        return "全文";
    }

    @Override
    protected int getExpandableTextViewId() {
        return R.id.tv_content;
    }

    @Override
    protected int getMaxLineCount() {
        // The note text is limited to three lines while collapsed.
        return 3;
    }

    @Override
    protected int getTriggerViewId() {
        return R.id.tv_expand_or_collapse;
    }

}
