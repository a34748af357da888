/*
 * Abstract danmu adapter: subclasses supply single-line height, view types, and a view per model.
 */
package com.zennolio.xuewen.helper.danmu;

import android.view.View;

/**
 * 弹幕数据的适配器, viewType和数据绑定.
 */
public abstract class DanmuAdapter<M> {

    public abstract int getSingleLineHeight();

    public abstract int[] getViewTypeArray();

    public abstract View getView(M model, View convertView);

}
