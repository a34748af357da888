/*
 * Fills CertificateActivity's recyclerView and rootlayout from the given root view and nulls them
 * again on unbind. Each lookup throws at bind time, naming the quoted field, when the id is
 * missing or the view has another type.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

// What ButterKnife's annotation processor generates for CertificateActivity's @BindView fields.
public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Field rootlayout pairs with id root_layout; the names differ, so a rename of either must
    // keep this pairing.
    target.rootlayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use: a repeat call throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.rootlayout = null;
  }
}
