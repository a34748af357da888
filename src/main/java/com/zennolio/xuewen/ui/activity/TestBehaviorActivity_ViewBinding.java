/*
 * Looks up the button and the bottom sheet in TestBehaviorActivity's layout and assigns them to
 * its fields. unbind nulls both fields and may run only once. No listeners are set here, so
 * nothing else needs releasing.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class TestBehaviorActivity_ViewBinding implements Unbinder {
  private TestBehaviorActivity target;

  @UiThread
  public TestBehaviorActivity_ViewBinding(TestBehaviorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBehaviorActivity_ViewBinding(TestBehaviorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type.
    target.btn_window = Utils.findRequiredViewAsType(source, R.id.btn_window, "field 'btn_window'", Button.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBehaviorActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_window = null;
    target.mBottomSheet = null;
  }
}
