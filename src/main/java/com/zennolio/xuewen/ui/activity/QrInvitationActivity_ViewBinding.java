/*
 * Connects QrInvitationActivity to its layout in the same way as the binding for
 * QrInvitationActivity2, except that it sets no ll_bg or iv_qr2 field. The constructor looks up
 * each view by ID, assigns it, and routes clicks on the invite, rules and toolbar-right views to
 * onClick. unbind sets those fields to null and removes the listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class QrInvitationActivity_ViewBinding implements Unbinder {
  private QrInvitationActivity target;

  private View tvInvitationView;
  private View tvRouleView;
  private View tvToolbarCenterRight2View;

  @UiThread
  public QrInvitationActivity_ViewBinding(QrInvitationActivity target) {
    // Searches from the window's decor view, so IDs are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrInvitationActivity_ViewBinding(final QrInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    // A single lookup both fills the tv_invitation field and attaches the click handler. The
    // message string names both uses, so an error report for a missing view mentions them.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tv_invitation' and method 'onClick'");
    target.tv_invitation = Utils.castView(view, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    tvInvitationView = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread posts its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roule, "field 'tvRoule' and method 'onClick'");
    target.tvRoule = Utils.castView(view, R.id.tv_roule, "field 'tvRoule'", TextView.class);
    tvRouleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQrs = Utils.findRequiredViewAsType(source, R.id.iv_qrs, "field 'ivQrs'", ImageView.class);
    target.llIns = Utils.findRequiredViewAsType(source, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    target.lBgs = Utils.findRequiredViewAsType(source, R.id.l_bgs, "field 'lBgs'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'relativeLayout'", RelativeLayout.class);
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    target.l_bg = Utils.findRequiredViewAsType(source, R.id.l_bg, "field 'l_bg'", RelativeLayout.class);
    // The toolbar view gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    tvToolbarCenterRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrInvitationActivity target = this.target;
    // target set to null marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr = null;
    target.tv_invitation = null;
    target.tvRoule = null;
    target.ivQrs = null;
    target.llIns = null;
    target.lBgs = null;
    target.relativeLayout = null;
    target.ll_in = null;
    target.l_bg = null;

    // The saved views let the listeners be removed even though the activity's fields are already
    // null.
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvRouleView.setOnClickListener(null);
    tvRouleView = null;
    tvToolbarCenterRight2View.setOnClickListener(null);
    tvToolbarCenterRight2View = null;
  }
}
