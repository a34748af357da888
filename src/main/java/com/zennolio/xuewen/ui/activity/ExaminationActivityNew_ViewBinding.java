/*
 * Connects ExaminationActivityNew to its layout. It looks up the pager, root layout and the
 * previous and next text views by id and stores them in the activity's fields. It sends clicks
 * from previous, next and the toolbar submit view to the activity's onClick through debouncing
 * listeners. unbind clears those fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.xuewen.view.viewpager.RecyclerViewPager;
import com.zennolio.xuewen.R;

public class ExaminationActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExaminationActivityNew target;

  /**
   * The click-source views are kept so unbind can detach their listeners.
   */
  private View viewTextViewLast;

  private View viewTextViewNext;

  private View viewToolbarCenterRight2;

  @UiThread
  public ExaminationActivityNew_ViewBinding(ExaminationActivityNew target) {
    // Without an explicit source view, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivityNew_ViewBinding(final ExaminationActivityNew target, View source) {
    this.target = target;

    View view;
    target.recycler_view_pager = Utils.findRequiredViewAsType(source, R.id.recycler_view_pager, "field 'recycler_view_pager'", RecyclerViewPager.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    // One lookup serves both the field and the click listener. It fails with an exception if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.textView_last, "field 'textViewLast' and method 'onClick'");
    target.textViewLast = Utils.castView(view, R.id.textView_last, "field 'textViewLast'", TextView.class);
    viewTextViewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_next, "field 'textViewNext' and method 'onClick'");
    target.textViewNext = Utils.castView(view, R.id.textView_next, "field 'textViewNext'", TextView.class);
    viewTextViewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar submit view is only wired for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    viewToolbarCenterRight2 = view;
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
    ExaminationActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_pager = null;
    target.rootview = null;
    target.textViewLast = null;
    target.textViewNext = null;

    viewTextViewLast.setOnClickListener(null);
    viewTextViewLast = null;
    viewTextViewNext.setOnClickListener(null);
    viewTextViewNext = null;
    viewToolbarCenterRight2.setOnClickListener(null);
    viewToolbarCenterRight2 = null;
  }
}
