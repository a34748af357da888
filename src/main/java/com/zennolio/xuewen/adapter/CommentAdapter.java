/*
 * Lists course comments whose text collapses to 3 lines with a "全文"/"收起" toggle. On first display
 * a pre-draw listener measures the full text and records one of three states per comment id. Later
 * binds replay that state without measuring again. The toggle listener flips between collapsed and
 * expanded and updates the map. setNewData clears the map so the new data is measured afresh.
 */
package com.zennolio.xuewen.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseCommentData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<CourseCommentData, BaseViewHolder> {
    /**
     * These three states are the only values stored in mTextStates.
     */
    private final int STATE_NOT_OVERFLOW = 1;   //不超出最大显示行数
    private final int STATE_COLLAPSED = 2;   //折叠状态
    private final int STATE_EXPANDED = 3;  //展开状态

    /**
     * This is the line limit for collapsed text and the threshold for showing the toggle.
     */
    private int mMaxLineCount = 3; //最大显示行数

    private String mTextExpand = "全文";  //展开
    private String mTextCollapse = "收起";  //折叠

    /**
     * The key is the comment id, not the row position, so the state stays with the comment when
     * rows are recycled or shifted.
     */
    private Map<String, Integer> mTextStates;       //文本的展开和折叠状态

    public CommentAdapter(List<CourseCommentData> data) {
        super(R.layout.item_comment_exp, data);

        mTextStates = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentData item) {

        final ImageView iv_img = helper.getView(R.id.iv_img);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_time = helper.getView(R.id.tv_time);
        // The id is turned into a String to match the map key type.
        final String dataId = "" + item.getId();
        final TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_expand_or_collapse = helper.getView(R.id.tv_expand_or_collapse);

        // Null means this comment has not been measured yet.
        Integer textState = mTextStates.get(dataId);
        // These long clicks reach the adapter's item long-click listener for the row and the text.
        helper.addOnLongClickListener(R.id.rl).addOnLongClickListener(R.id.tv_content);
        ImageLoader.loadCircleImage(mContext, item.getPicture_all(), iv_img, R.mipmap.default_head);
        tv_name.setText(item.getNick_name());
        tv_time.setText(DateUtils.formatDateMax(item.getCreate_time()));
        //绑定 position 到 textView
        tv_content.setTag(helper.getLayoutPosition());
        if (textState == null) {
            // Line count is only known after layout, so measuring waits for the next pre-draw.
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so measuring happens once per bind.
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For example, 5 lines is more than 3, so the text is clamped and stored as
                    // collapsed; 3 lines or fewer hides the toggle.
                    if (tv_content.getLineCount() > mMaxLineCount) {
                        tv_content.setMaxLines(mMaxLineCount);
                        tv_expand_or_collapse.setVisibility(View.VISIBLE);
                        tv_expand_or_collapse.setText(mTextExpand);
                        mTextStates.put(dataId, STATE_COLLAPSED);
                    } else {
                        tv_expand_or_collapse.setVisibility(View.GONE);
                        mTextStates.put(dataId, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets this frame draw.
                    return true;
                }
            });
            // The limit is lifted before text is set so the pending measurement counts the full
            // text, not a limit left by a recycled row.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(item.getComment())) {

                tv_content.setText(item.getComment());
            } else {
                tv_content.setText("");
            }

        } else {
            // The stored Integer is unboxed here. STATE_NOT_OVERFLOW leaves maxLines as the
            // recycled view had it.
            switch (textState) {
                case STATE_NOT_OVERFLOW:
                    tv_expand_or_collapse.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setVisibility(View.VISIBLE);
                    tv_expand_or_collapse.setText(mTextExpand);
                    break;
                case STATE_EXPANDED:
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setVisibility(View.VISIBLE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    break;
            }
            if (!TextUtils.isEmpty(item.getComment())) {
                tv_content.setText(item.getComment());
            } else {
                tv_content.setText("");
            }
        }

        tv_expand_or_collapse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This reads the latest state at click time rather than the state captured at
                // bind.
                int state = mTextStates.get(dataId);
                // A click while the state is STATE_NOT_OVERFLOW matches neither branch and does
                // nothing.
                if (state == STATE_COLLAPSED) {  //折叠状态
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    mTextStates.put(dataId, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {  //展开状态
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setText(mTextExpand);
                    mTextStates.put(dataId, STATE_COLLAPSED);
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<CourseCommentData> data) {
        super.setNewData(data);
        // Clearing after replacement makes every comment be measured on its next bind; addData and
        // other updates keep existing states.
        mTextStates.clear();
    }


}
