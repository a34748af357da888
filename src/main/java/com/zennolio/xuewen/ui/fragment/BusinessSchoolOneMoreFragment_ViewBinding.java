/*
 * Connects the fragment's fields to views found in an inflated layout, and sends clicks on the
 * `tv_more` view to the fragment's `onClick` through a listener that ignores rapid repeat taps.
 * The constructor does all the binding when it is created. `unbind` later clears every field and
 * detaches the listener, so the fragment no longer holds the views.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class BusinessSchoolOneMoreFragment_ViewBinding implements Unbinder {
  private BusinessSchoolOneMoreFragment target;

  /**
   * Holds the `tv_more` view so that `unbind` can remove the click listener it gets below.
   */
  private View view2131297189;

  @UiThread
  public BusinessSchoolOneMoreFragment_ViewBinding(final BusinessSchoolOneMoreFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.moreLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreLinearLayout'", LinearLayout.class);
    // The view is looked up once and used twice: it is cast into the `moreTextView` field, and it
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'moreTextView' and method 'onClick'");
    target.moreTextView = Utils.castView(view, R.id.tv_more, "field 'moreTextView'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'headerLinearLayout'", LinearLayout.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolOneMoreFragment target = this.target;
    // A second call to `unbind` fails here, because the first call sets `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.moreLinearLayout = null;
    target.moreTextView = null;
    target.headerLinearLayout = null;
    target.targetView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
