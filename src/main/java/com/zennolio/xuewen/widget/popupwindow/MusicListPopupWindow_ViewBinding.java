/*
 * Wires a MusicListPopupWindow's view fields to the views found under a source view and routes
 * clicks on the left toolbar text to the window's onClick. The constructor looks up each required
 * view by id, checks its type and stores it straight into the window's package-visible fields, so
 * it can only run once the layout has been inflated. unbind undoes this: it nulls every field and
 * detaches the click listener. A second call to unbind throws.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.xuewen.view.QMUILoadingView;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class MusicListPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MusicListPopupWindow target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View tvToolbarCenterLeftClickView;

  @UiThread
  public MusicListPopupWindow_ViewBinding(final MusicListPopupWindow target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent or, in
    // castView, when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft' and method 'onClick'");
    target.tvToolbarCenterLeft = Utils.castView(view, R.id.tv_toolbar_center_left, "field 'tvToolbarCenterLeft'", TextView.class);
    tvToolbarCenterLeftClickView = view;
    // The debouncing listener drops repeated rapid clicks and forwards the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and type-checked in one call; a missing id
    // throws here as well.
    target.tvToolbarCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvToolbarCenterTitle'", TextView.class);
    target.tvToolbarCenterRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_right, "field 'tvToolbarCenterRight'", TextView.class);
    target.tvToolbarCenterRight2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_right2, "field 'tvToolbarCenterRight2'", TextView.class);
    target.lyToolbarRight = Utils.findRequiredViewAsType(source, R.id.ly_toolbar_right, "field 'lyToolbarRight'", LinearLayout.class);
    target.toolbarBottomDivideLine = Utils.findRequiredView(source, R.id.toolbar_bottom_divide_line, "field 'toolbarBottomDivideLine'");
    target.rl_tilte = Utils.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rl_tilte'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.qui_loading = Utils.findRequiredViewAsType(source, R.id.qui_loading, "field 'qui_loading'", QMUILoadingView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.loading_msg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'loading_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListPopupWindow target = this.target;
    // The field is copied to a local first, so the check and the clearing act on one value; a
    // second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarCenterLeft = null;
    target.tvToolbarCenterTitle = null;
    target.tvToolbarCenterRight = null;
    target.tvToolbarCenterRight2 = null;
    target.lyToolbarRight = null;
    target.toolbarBottomDivideLine = null;
    target.rl_tilte = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.qui_loading = null;
    target.iv_loading = null;
    target.loading_msg = null;

    // Detaching the listener drops the reference to the target that the anonymous listener holds
    // through the view.
    tvToolbarCenterLeftClickView.setOnClickListener(null);
    tvToolbarCenterLeftClickView = null;
  }
}
