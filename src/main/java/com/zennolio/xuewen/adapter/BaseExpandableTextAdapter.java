/*
 * Base list adapter whose rows hold a text that folds to a set number of lines, with a button to
 * expand or collapse it. Subclasses supply the item id, both view ids, the text, the line limit
 * and the two button labels. convert measures each text once, just before its first draw, and
 * records the result in a map keyed by item id; later bindings and button clicks read and update
 * that map, so folding survives view recycling. setNewData empties the map, so new data is
 * measured afresh.
 */
package com.zennolio.xuewen.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带可展开TextView的通用适配器
 * 按item唯一标识保存每条文本的折叠状态，列表数据刷新时需要清除状态（setNewData会自动清除）
 */
abstract public class BaseExpandableTextAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /* 各种状态 */
    private final int STATE_NOT_OVERFLOW = 1;
    /**
     * Stored folding states; an id absent from the map, read as 0, means not yet measured.
     */
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    /**
     * These defaults are replaced in both constructors by the subclass's values.
     */
    private int mMaxLineCount = 3;
    private String mTextExpand = "全文";
    private String mTextCollapse = "收起";

    /**
     * Folding state per item id; ids have to be unique, since items sharing an id share one state.
     */
    private Map<String, Integer> mTextStates;

    public BaseExpandableTextAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        // The abstract getters run inside the constructor, before a subclass's own field
        // initializers, so their results must not depend on subclass fields.
        mMaxLineCount = getMaxLineCount();
        mTextExpand = getExpandText();
        mTextCollapse = getCollapseText();
        mTextStates = new HashMap<>();
    }

    public BaseExpandableTextAdapter(List<T> data) {
        // Uses item_comment_exp as the row layout.
        super(R.layout.item_comment_exp, data);
        mMaxLineCount = getMaxLineCount();
        mTextExpand = getExpandText();
        mTextCollapse = getCollapseText();
        mTextStates = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        final String dataId = getItemDataId(item);
        // An id never seen, or cleared by setNewData, gives 0 and takes the measuring path.
        int state = mTextStates.get(dataId) == null ? 0 : mTextStates.get(dataId);
        final TextView tv_content = helper.getView(getExpandableTextViewId());
        final TextView tv_expand_or_collapse = helper.getView(getTriggerViewId());
        tv_content.setTag(helper.getLayoutPosition());

        if (state == 0) {
            // 首次绑定，绘制前根据实际行数确定状态
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Example with a limit of 3: a 5-line text is cut to 3 lines and shows the
                    // expand label; a 2-line text hides the button.
                    if (tv_content.getLineCount() > mMaxLineCount) {
                        tv_content.setMaxLines(mMaxLineCount);
                        // 如果文本溢出，则显示全文按钮，且默认是折叠起来的
                        tv_expand_or_collapse.setVisibility(View.VISIBLE);
                        tv_expand_or_collapse.setText(mTextExpand);
                        mTextStates.put(dataId, STATE_COLLAPSED);
                    } else {
                        // 如果文本未溢出，则不显示全文按钮
                        tv_expand_or_collapse.setVisibility(View.GONE);
                        mTextStates.put(dataId, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets this draw go ahead.
                    return true;
                }
            });
            // The limit is lifted before the text is set so the measurement sees every line.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            tv_content.setText(getContentText(item));
        } else {
            // 如果之前已经初始化过了，则使用保存的状态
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
            // The stored state is applied to the recycled view before the text, so it shows this
            // item's folding and not the previous item's.
            tv_content.setText(getContentText(item));
        }
        tv_expand_or_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only collapsed and expanded flip into each other; a not-overflowing item keeps
                // its state.
                int state = mTextStates.get(dataId);
                if (state == STATE_COLLAPSED) {
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    mTextStates.put(dataId, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setText(mTextExpand);
                    mTextStates.put(dataId, STATE_COLLAPSED);
                }
            }
        });
    }

    public void clearTextStates() {
        // Forgets every folding state, so each item is measured again at its next binding.
        mTextStates.clear();
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        super.setNewData(data);
        //刷新数据时清除保存的折叠状态
        mTextStates.clear();
    }

    /**
     * 获取item 的字段唯一标识
     */
    protected abstract String getItemDataId(T item);

    /**
     * 外层item内可折叠文本的TextView的资源id
     */
    protected abstract int getExpandableTextViewId();

    /**
     * 收起折叠文本的 控制View的id
     */
    protected abstract int getTriggerViewId();

    /**
     * 可折叠的文本内容
     */
    protected abstract String getContentText(T item);


    /**
     * 折叠的最大行数
     */
    protected abstract int getMaxLineCount();

    /**
     * 展开文本
     */
    protected abstract String getExpandText();

    /**
     * 折叠文本
     */
    protected abstract String getCollapseText();

}
