/*
 * A ListView whose measured height is allowed to grow until it fits every row.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写这个方法特性一:把这个view的高度设置为一个很大的值
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // An AT_MOST spec with a very large limit lets ListView measure all of its rows instead of
        // capping them. The shift by 2 keeps the size within the bits a MeasureSpec reserves for
        // size, since the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
