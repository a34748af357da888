/*
 * Serializable base holding one expanded flag; NoteData extends it, so notes carry this flag too.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class MyData implements Serializable {
    boolean mExpanded;

    public boolean ismExpanded() {
        return mExpanded;
    }

    public MyData setmExpanded(boolean mExpanded) {
        this.mExpanded = mExpanded;
        return this;
    }
}
