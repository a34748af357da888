/*
 * Links the five @BindView fields of SelectAreaFilterView to views found by id in a source view,
 * and sets them back to null on unbind. ButterKnife.bind(this, view) in the filter's init uses
 * this class.
 */
package com.zennolio.xuewen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class SelectAreaFilterView_ViewBinding implements Unbinder {
    private SelectAreaFilterView target;

    @UiThread
    public SelectAreaFilterView_ViewBinding(SelectAreaFilterView target) {
        // With a single argument, the filter view itself is the source searched for ids.
        this(target, target);
    }

    @UiThread
    public SelectAreaFilterView_ViewBinding(SelectAreaFilterView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type; the string
        // names the field in that error.
        target.mBtnResetNew = Utils.findRequiredViewAsType(source, R.id.btn_reset_new, "field 'mBtnResetNew'", TextView.class);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvCenter = Utils.findRequiredViewAsType(source, R.id.lv_center, "field 'lvCenter'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAreaFilterView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnResetNew = null;
        target.lvLeft = null;
        target.lvCenter = null;
        target.lvRight = null;
        target.llContentListView = null;

    }
}
