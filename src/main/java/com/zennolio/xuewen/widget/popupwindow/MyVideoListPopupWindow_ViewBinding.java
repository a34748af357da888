/*
 * Connects MyVideoListPopupWindow's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up recyclerView and ll_shou inside source, failing if either is
 * missing or of the wrong type, and sends ll_shou clicks through a debouncing listener to
 * target.onClick. unbind clears these references.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class MyVideoListPopupWindow_ViewBinding implements Unbinder {
  private MyVideoListPopupWindow target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View view2131296763;

  @UiThread
  public MyVideoListPopupWindow_ViewBinding(final MyVideoListPopupWindow target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_shou, "field 'll_shou' and method 'onClick'");
    target.ll_shou = Utils.castView(view, R.id.ll_shou, "field 'll_shou'", LinearLayout.class);
    view2131296763 = view;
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
    MyVideoListPopupWindow target = this.target;
    // unbind works once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_shou = null;

    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
