/*
 * Attaches the list, the refresh layout and the root layout of SubjectBigTitleActivity to views
 * found by id. Each lookup throws if the id is missing or the type differs. unbind nulls the three
 * fields, which is the state that getLabeListSuccess checks before using refreshLayout.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class SubjectBigTitleActivity_ViewBinding implements Unbinder
{
    private SubjectBigTitleActivity target;

    @UiThread
    public SubjectBigTitleActivity_ViewBinding(SubjectBigTitleActivity target)
    {
        // The search root is the window decor view, so the ids can be anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SubjectBigTitleActivity_ViewBinding(SubjectBigTitleActivity target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SubjectBigTitleActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.home = null;
    }
}
