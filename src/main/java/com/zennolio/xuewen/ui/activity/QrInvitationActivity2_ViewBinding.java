/*
 * Connects QrInvitationActivity2 to its layout. The constructor looks up each view by ID, stores
 * it in the activity's fields, and routes clicks on the invite, rules and toolbar-right views to
 * onClick. unbind reverses this by setting those fields to null and removing the three listeners.
 * A missing view or a view of the wrong type makes the constructor throw, and calling unbind a
 * second time throws IllegalStateException.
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

public class QrInvitationActivity2_ViewBinding implements Unbinder {
  private QrInvitationActivity2 target;

  /**
   * These hold the clickable views so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View tvInvitationView;
  private View tvRouleView;
  private View tvToolbarCenterRight2View;

  @UiThread
  public QrInvitationActivity2_ViewBinding(QrInvitationActivity2 target) {
    // Searches from the window's decor view, so IDs are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrInvitationActivity2_ViewBinding(final QrInvitationActivity2 target, View source) {
    this.target = target;

    View view;
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tv_invitation' and method 'onClick'");
    target.tv_invitation = Utils.castView(view, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    tvInvitationView = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread posts its reset, so a
    // quick double tap reaches onClick only once.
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
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'relativeLayout'", RelativeLayout.class);
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    target.l_bg = Utils.findRequiredViewAsType(source, R.id.l_bg, "field 'l_bg'", RelativeLayout.class);
    target.iv_qr2 = Utils.findRequiredViewAsType(source, R.id.iv_qr_2, "field 'iv_qr2'", ImageView.class);
    // This view is kept only for its listener; no activity field receives it.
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
    QrInvitationActivity2 target = this.target;
    // target set to null marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr = null;
    target.tv_invitation = null;
    target.tvRoule = null;
    target.ivQrs = null;
    target.llIns = null;
    target.lBgs = null;
    target.ll_bg = null;
    target.relativeLayout = null;
    target.ll_in = null;
    target.l_bg = null;
    target.iv_qr2 = null;

    // Removing the listeners drops the references that would otherwise still lead back to the
    // activity.
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvRouleView.setOnClickListener(null);
    tvRouleView = null;
    tvToolbarCenterRight2View.setOnClickListener(null);
    tvToolbarCenterRight2View = null;
  }
}
