/*
 * Binds the leaderboard fragment's views from the given root onto its fields and sends taps on the
 * more link to its onClick; unbind clears the fields and detaches that listener. The more link is
 * the only view that is both a field and a click source, so it is looked up once and used for
 * both. The constructor binds everything on the UI thread, and unbind may run only once.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class BusinessSchoolOneFragment_ViewBinding implements Unbinder {
  private BusinessSchoolOneFragment target;

  /**
   * Kept so unbind can detach the more link's listener after the fragment field is cleared.
   */
  private View view2131297189;

  @UiThread
  public BusinessSchoolOneFragment_ViewBinding(final BusinessSchoolOneFragment target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.moreLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreLinearLayout'", LinearLayout.class);
    // One lookup serves both roles; castView then checks the type and throws an exception naming
    // the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'moreTextView' and method 'onClick'");
    target.moreTextView = Utils.castView(view, R.id.tv_more, "field 'moreTextView'", TextView.class);
    view2131297189 = view;
    // Debounced taps go to onClick, which opens the more page for the current board.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'headerLinearLayout'", LinearLayout.class);
    target.headerImageview = Utils.findRequiredViewAsType(source, R.id.qiv_header, "field 'headerImageview'", QMUIRadiusImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.partTextView = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partTextView'", TextView.class);
    target.timelongTextView = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'timelongTextView'", TextView.class);
    target.sortTextView = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'sortTextView'", TextView.class);
    target.zanImageView = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'zanImageView'", ImageView.class);
    target.zanCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'zanCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolOneFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.moreLinearLayout = null;
    target.moreTextView = null;
    target.headerLinearLayout = null;
    target.headerImageview = null;
    target.nameTextView = null;
    target.partTextView = null;
    target.timelongTextView = null;
    target.sortTextView = null;
    target.zanImageView = null;
    target.zanCountTextView = null;

    // Detaching the listener drops the view's hold on the fragment through this binder.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
