/*
 * Reserves a title strip above each item whose letter differs from the previous item's and paints
 * the letter into it in onDraw. In onDrawOver it paints a copy of the first visible item's title
 * at the top of the list. Every callback reads the list through data(parent), so positions match
 * the adapter's current contents. The strip height and text inset are 30dp and 15dp, converted
 * once from the context's density.
 */
package com.base.xuewen.view.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 通讯录分组标题：每组第一个联系人上方画出分组字母，列表顶部的当前组标题悬停。
 * 列表的数据取自适配器（过滤后也对得上），取不到时用构造时给的列表。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<SortModel> mData;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 this is 60 px.
        titleHeight = (int) (30 * density);
        textLeft = (int) (15 * density);
        bgPaint.setColor(Color.parseColor("#f1f1f1"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @SuppressWarnings("unchecked")
    private List<SortModel> data(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            List<?> list = ((BaseQuickAdapter) adapter).getData();
            // An empty list is accepted too, because it cannot be type-checked and holds no item
            // of the wrong type.
            if (list != null && (list.isEmpty() || list.get(0) instanceof SortModel)) {
                return (List<SortModel>) list;
            }
        }
        // Fallback used when the adapter is of another kind or holds other items. It may be null,
        // which every caller checks.
        return mData;
    }

    private static String letter(List<SortModel> data, int position) {
        String letters = data.get(position).getLetters();
        // Null letters count as the "#" group, matching PinyinComparator.
        return letters == null ? "#" : letters;
    }

    private static boolean isGroupStart(List<SortModel> data, int position) {
        // Two items with null letters therefore form one group, so no second title appears between
        // them.
        return position == 0 || !letter(data, position).equals(letter(data, position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        List<SortModel> data = data(parent);
        int position = parent.getChildAdapterPosition(view);
        // Positions outside data, such as NO_POSITION, get no offset.
        if (data != null && position >= 0 && position < data.size() && isGroupStart(data, position)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        List<SortModel> data = data(parent);
        if (data == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= data.size() || !isGroupStart(data, position)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits in the gap that getItemOffsets left above the child, ending at the
            // child's top margin.
            int bottom = child.getTop() - lp.topMargin;
            drawTitle(c, left, right, bottom - titleHeight, letter(data, position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        List<SortModel> data = data(parent);
        if (data == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= data.size()) return;
        int top = parent.getPaddingTop();
        // 下一组的标题顶上来时把悬停标题推上去
        if (position + 1 < data.size() && isGroupStart(data, position + 1) && first.getBottom() < top + titleHeight) {
            // Example: with titleHeight 60 and the first child's bottom at 40, top becomes -20, so
            // the strip slides up as the next group's title arrives.
            top = first.getBottom() - titleHeight;
        }
        // Drawn in onDrawOver so it covers the items and titles painted beneath it.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter(data, position));
    }

    private void drawTitle(Canvas c, int left, int right, int top, String text) {
        c.drawRect(left, top, right, top + titleHeight, bgPaint);
        // Centres the text vertically in the strip, the same way SideBar centres its letters.
        float baseline = top + titleHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        c.drawText(text, left + textLeft, baseline, textPaint);
    }
}
