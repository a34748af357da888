/*
 * Course comments rendered through BaseExpandableTextAdapter: the base class gets the comment id,
 * text, toggle labels, view ids, and a 3-line limit from the overrides. convert then fills the
 * avatar, name, and time.
 */
package com.zennolio.xuewen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseCommentData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class CourseCommitTextAdapter extends BaseExpandableTextAdapter<CourseCommentData> {

    public CourseCommitTextAdapter(List<CourseCommentData> data) {
        super(R.layout.item_comment_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentData item) {
        // The base binding runs first; this method then fills only the non-expandable fields.
        super.convert(helper, item);

        final ImageView iv_img = helper.getView(R.id.iv_img);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_time = helper.getView(R.id.tv_time);

        helper.addOnLongClickListener(R.id.rl).addOnLongClickListener(R.id.tv_content);

        // The avatar placeholder depends on the logged-in user's sex, not the commenter's: "男"
        // gives boy, anything else gives girl, and no stored user also gives girl.
        User user = DbUtil.getUser();
        if (user != null) {
            if (user.getSex().equals("男"))
                ImageLoader.loadCircleImage(mContext, item.getPicture_all(), iv_img, R.mipmap.boy);
            else
                ImageLoader.loadCircleImage(mContext, item.getPicture_all(), iv_img, R.mipmap.girl);
        } else {
            ImageLoader.loadCircleImage(mContext, item.getPicture_all(), iv_img, R.mipmap.girl);
        }
        tv_name.setText(item.getNick_name());
        tv_time.setText(DateUtils.formatDateMax(item.getCreate_time()));
    }

    @Override
    protected String getItemDataId(CourseCommentData item) {
        // The comment id, as a String, is the key the base class gets for each item.
        return "" + item.getId();
    }

    @Override
    protected String getContentText(CourseCommentData item) {
        return item.getComment();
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

    /**
     * This matches the 3-line limit in CommentAdapter.
     */
    @Override
    protected int getMaxLineCount() {
        return 3;
    }

    @Override
    protected int getTriggerViewId() {
        return R.id.tv_expand_or_collapse;
    }
}
