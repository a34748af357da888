/*
 * Binds the list, refresh layout and home container of a MyInvitationActivityNew into its fields,
 * and routes clicks on the right toolbar view to target.onClick. unbind clears the fields and
 * detaches that listener.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class MyInvitationActivityNew_ViewBinding implements Unbinder {
  private MyInvitationActivityNew target;

  /**
   * Holds the clicked view so unbind can later remove the listener set on it.
   */
  private View view2131297312;

  @UiThread
  public MyInvitationActivityNew_ViewBinding(MyInvitationActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivityNew_ViewBinding(final MyInvitationActivityNew target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    // Fails with an error naming the onClick method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    view2131297312 = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationActivityNew target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.home = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the cleared activity.
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
