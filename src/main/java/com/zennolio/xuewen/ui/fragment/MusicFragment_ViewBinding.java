/*
 * Binds MusicFragment's RecyclerView and the home layout from its root view, and nulls them again
 * on unbind.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  /**
   * Throws if either id is absent from source or has another view type.
   */
  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    // target is nulled on the first call, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.home = null;
  }
}
