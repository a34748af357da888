/*
 * Binds the detail activity's image, content text, start-test text and home layout from a root
 * view, and sends clicks on the start-test view to the activity's onClick. unbind reverses this
 * and may run only once.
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

public class TestOneDetailActivity_ViewBinding implements Unbinder {
  private TestOneDetailActivity target;

  private View startTestView;

  @UiThread
  public TestOneDetailActivity_ViewBinding(TestOneDetailActivity target) {
    // This form uses the window's decor view as the root, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOneDetailActivity_ViewBinding(final TestOneDetailActivity target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'mTvStartTest' and method 'onClick'");
    target.mTvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'mTvStartTest'", TextView.class);
    // The view is kept here so unbind can remove its listener even after the activity's field has
    // been cleared.
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOneDetailActivity target = this.target;
    // Once target is null, a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvContent = null;
    target.mTvStartTest = null;
    target.home = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
