/*
 * Binds SuperOrganActivity's four view fields by id, by default under the window's decor view, and
 * clears them in unbind.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class SuperOrganActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are gone.
     */
    private SuperOrganActivity target;

    @UiThread
    public SuperOrganActivity_ViewBinding(SuperOrganActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperOrganActivity_ViewBinding(SuperOrganActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or has another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);

        target.buyTextView = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buyTextView'", TextView.class);

        target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTextView'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        SuperOrganActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields so the guard trips
        // on a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        target.root = null;

        target.buyTextView = null;

        target.moneyTextView = null;


    }
}
