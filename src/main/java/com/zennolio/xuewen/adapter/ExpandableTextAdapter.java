/*
 * Binds each note into a list row with avatar, nickname, time and a body that is clipped to
 * mMaxLineCount lines behind an expand/collapse label when it runs longer. The text state of each
 * note is cached in mTextStates under the note id, so a note is measured only once. On the first
 * bind, convert measures the note in a pre-draw callback. On later binds, it replays the cached
 * state. The label's click flips a note between collapsed and expanded and writes the new state
 * back. Clearing the map, through clearTextStates or setNewData, makes every row measure again on
 * its next bind.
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
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableTextAdapter extends BaseQuickAdapter<NoteData, BaseViewHolder> {

    /**
     * These three codes are the only values stored in mTextStates; a note with no entry has not
     * been measured yet.
     */
    private final int STATE_NOT_OVERFLOW = 1; // 文本无溢出（无需展开、收起）
    private final int STATE_COLLAPSED = 2; // 文本折叠状态
    private final int STATE_EXPANDED = 3; // 文本展开状态
    private int mMaxLineCount = 3; // 最多显示行数
    private String mTextExpand = "全文"; // “展开”按钮文本
    private String mTextCollapse = "收起"; // “收起”按钮文本
    /**
     * Keyed by note id rather than row position, so a recycled row picks up the state of the note
     * it now shows; entries stay until the map is cleared.
     */
    private Map<String, Integer> mTextStates; // 文本状态集合

    /**
     * Drops every cached state, so each visible note is measured afresh the next time it is bound.
     */
    public void clearTextStates() {
        mTextStates.clear();
    }

    public ExpandableTextAdapter(List<NoteData> noteDatas) {
        super(R.layout.item_comment_exp, noteDatas);
        mTextStates = new HashMap<>();
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final NoteData item) {
        // Turning the id into a string gives the map key; two notes with the same id share one
        // state.
        final String dataId = item.getId() + "";
        final Integer state = mTextStates.get(dataId);
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        final TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        final TextView tv_expand_or_collapse = baseViewHolder.getView(R.id.tv_expand_or_collapse);

        // Registers the row and the body as child views whose long clicks BaseQuickAdapter reports
        // through its item-child long-click callback.
        baseViewHolder
                .addOnLongClickListener(R.id.rl)
                .addOnLongClickListener(R.id.tv_content);

        ImageLoader.loadCircleImage(mContext, item.getPicture_all(), iv_img, R.mipmap.default_head);
        tv_name.setText(item.getNick_name());
        tv_time.setText(DateUtils.formatDateMax(item.getCreate_time()));

        // The tag holds the row's layout position as of this bind.
        tv_content.setTag(baseViewHolder.getLayoutPosition());
        if (state == null) { // 第一次到达该条目，还未没有计算
            // 根据测量数据判断是否有溢出
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it run once per bind; if it stayed, every
                    // frame would measure again and clamp the text back to collapsed after the
                    // user expands it.
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For example, a note that wraps to 5 lines against the limit of 3 is clipped
                    // to 3, shows 全文 and is stored as collapsed; a note of exactly 3 lines counts
                    // as not overflowing.
                    if (tv_content.getLineCount() > mMaxLineCount) { // 如果有溢出，则显示展开按钮
                        tv_content.setMaxLines(mMaxLineCount);
                        tv_expand_or_collapse.setVisibility(View.VISIBLE);
                        tv_expand_or_collapse.setText(mTextExpand);
                        mTextStates.put(dataId, STATE_COLLAPSED);
                    } else { // 如果无溢出，则隐藏展开按钮
                        tv_expand_or_collapse.setVisibility(View.GONE);
                        mTextStates.put(dataId, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
            // Lifting any limit left over from the row's previous note lets the measurement see
            // the whole text.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            // Null or empty content is shown as an empty string.
            if (!TextUtils.isEmpty(item.getNotes_content())) {
                tv_content.setText(item.getNotes_content());
            } else {
                tv_content.setText("");
            }
        } else { // 此条目之前已经计算过，则直接根据状态数据展示
            switch (state) {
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
            if (!TextUtils.isEmpty(item.getNotes_content())) {
                tv_content.setText(item.getNotes_content());
            } else {
                tv_content.setText("");
            }
        }

        // The listener is set again on each bind, so it captures this note's id and these views.
        tv_expand_or_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the map at click time, because earlier clicks may have
                // changed it since this bind.
                int state = mTextStates.get(dataId);
                if (state == STATE_COLLAPSED) { // 折叠状态
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    mTextStates.put(dataId, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) { // 展开状态
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setText(mTextExpand);
                    mTextStates.put(dataId, STATE_COLLAPSED);
                }
            }
        });


    }

    /**
     * Cached states belong to the old list, so they are dropped and every note in the new list is
     * measured.
     */
    @Override
    public void setNewData(@Nullable List<NoteData> data) {
        super.setNewData(data);
        mTextStates.clear();
    }
}
