/*
 * Connects the views of ContactsActivity's layout to its annotated fields and routes clicks on the
 * left toolbar button, the right toolbar button and the send bar to its onClick. The constructor
 * looks up each view by id, failing when one is missing or of the wrong type, and keeps the three
 * clickable views so their listeners can be removed later. unbind may run only once: it clears the
 * activity's fields and those listeners, and a second call throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.xuewen.view.contacts.SideBar;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.ClearEditText;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View tvToolbarCenterLeftView;
  private View tvToolbarCenterRightView;
  private View lSendView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Searches from the activity window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; each of those is also saved in a field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft' and method 'onClick'");
    target.tvToolbarCenterLeft = Utils.castView(view, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft'", TextView.class);
    tvToolbarCenterLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvToolbarCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvToolbarCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right, "field 'tvToolbarCenterRight' and method 'onClick'");
    target.tvToolbarCenterRight = Utils.castView(view, R.id.tv_toolbar_center_right, "field 'tvToolbarCenterRight'", TextView.class);
    tvToolbarCenterRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearEditText.class);
    target.rTop = Utils.findRequiredViewAsType(source, R.id.r_top, "field 'rTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.schoolFriendDialog = Utils.findRequiredViewAsType(source, R.id.school_friend_dialog, "field 'schoolFriendDialog'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.contacts_sidrbar, "field 'mSideBar'", SideBar.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.l_send, "field 'lSend' and method 'onClick'");
    target.lSend = Utils.castView(view, R.id.l_send, "field 'lSend'", LinearLayout.class);
    lSendView = view;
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
    // Nulls the field before clearing anything, so a repeated unbind hits the exception instead of
    // touching the views again.
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarCenterLeft = null;
    target.tvToolbarCenterTitle = null;
    target.tvToolbarCenterRight = null;
    target.edSearch = null;
    target.rTop = null;
    target.recyclerView = null;
    target.schoolFriendDialog = null;
    target.mSearchLayout = null;
    target.mSideBar = null;
    target.home = null;
    target.lSend = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // it reachable through onClick.
    tvToolbarCenterLeftView.setOnClickListener(null);
    tvToolbarCenterLeftView = null;
    tvToolbarCenterRightView.setOnClickListener(null);
    tvToolbarCenterRightView = null;
    lSendView.setOnClickListener(null);
    lSendView = null;
  }
}
