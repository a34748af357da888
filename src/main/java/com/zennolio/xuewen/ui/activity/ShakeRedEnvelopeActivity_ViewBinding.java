/*
 * Binds the activity's views and click handlers. The constructor looks up each required view in
 * the source view and stores it in the matching activity field, and for four views it attaches a
 * debouncing listener that forwards to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the source. unbind clears the activity fields, removes the listeners
 * and drops the kept views, and it can run only once, since a second call finds target null and
 * throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

/**
 * ShakeRedEnvelopeActivity 的视图绑定
 */

public class ShakeRedEnvelopeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to mark the bindings as cleared.
   */
  private ShakeRedEnvelopeActivity target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View view2131296554;

  private View view2131297257;

  private View view2131297277;

  private View view2131296631;

  @UiThread
  public ShakeRedEnvelopeActivity_ViewBinding(ShakeRedEnvelopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeRedEnvelopeActivity_ViewBinding(final ShakeRedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shake_count, "field 'mTvShakeCount' and method 'onClick'");
    target.mTvShakeCount = Utils.castView(view, R.id.tv_shake_count, "field 'mTvShakeCount'", CSSTextView.class);
    view2131297277 = view;
    // Rapid repeat clicks are dropped by the debouncing listener before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shake, "field 'mIvShake' and method 'onClick'");
    target.mIvShake = Utils.castView(view, R.id.iv_shake, "field 'mIvShake'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get fields only, with no click handler.
    target.ivShake = Utils.findRequiredViewAsType(source, R.id.iv_shake_hand, "field 'ivShake'", ImageView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    // This view and the next have click handlers but no activity field, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_rank, "method 'onClick'");
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeRedEnvelopeActivity target = this.target;
    // Reading target first makes a second unbind fail loudly instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShakeCount = null;
    target.mIvShake = null;
    target.ivShake = null;
    target.mLayoutRoot = null;
    target.mTvRule = null;

    // Removing the listeners drops the views' references to the activity before the kept views are
    // cleared.
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
