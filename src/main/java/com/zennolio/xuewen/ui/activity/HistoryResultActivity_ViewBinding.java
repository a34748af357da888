/*
 * Butter Knife view binding for HistoryResultActivity. The constructor looks up seven required
 * views by id under a root view and writes them into the activity's fields. unbind() sets the same
 * fields back to null. The one-argument form searches the window's decor view, so it only works
 * after the activity's content view is set.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class HistoryResultActivity_ViewBinding implements Unbinder {
  private HistoryResultActivity target;

  @UiThread
  public HistoryResultActivity_ViewBinding(HistoryResultActivity target) {
    // Delegates with the decor view as root. findRequiredViewAsType throws if an id is not found
    // under the root or the view is not of the requested class, so a layout change can break
    // binding at startup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryResultActivity_ViewBinding(HistoryResultActivity target, View source) {
    this.target = target;

    target.mTvHistoryBestRecord = Utils.findRequiredViewAsType(source, R.id.tv_history_best_record, "field 'mTvHistoryBestRecord'", TextView.class);
    target.mTvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'mTvTestCount'", CSSTextView.class);
    target.mTvPassCount = Utils.findRequiredViewAsType(source, R.id.tv_pass_count, "field 'mTvPassCount'", CSSTextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", CSSTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTargetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'mTargetView'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HistoryResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind() hits this check and throws. Each
    // binding instance can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistoryBestRecord = null;
    target.mTvTestCount = null;
    target.mTvPassCount = null;
    target.mTvAccuracy = null;
    target.mRecyclerView = null;
    target.mTargetView = null;
    target.scroll_view = null;
  }
}
