/*
 * Assigns PersonInvitateFragment's three @BindView fields from the inflated layout and nulls them
 * on unbind. Each lookup is by resource id and checks the expected view type.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class PersonInvitateFragment_ViewBinding implements Unbinder {
  private PersonInvitateFragment target;

  @UiThread
  public PersonInvitateFragment_ViewBinding(PersonInvitateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the type does not match. The quoted
    // field name is used in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInvitateFragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binder stops referring to the fragment even while its
    // fields are being cleared.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;
  }
}
