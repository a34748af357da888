/*
 * Connects a BusinessSchoolthreeFragment to the views in its inflated layout. The constructor
 * looks up each required view by resource id and stores it in a fragment field. It attaches a
 * debounced click listener to seven views, and all seven forward to the fragment's single onClick
 * method. The clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. The order of calls matters: build it on the UI thread once the layout
 * exists, then call unbind once, because a second unbind throws IllegalStateException.
 */
package com.zennolio.xuewen.ui.fragment;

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
import com.zennolio.xuewen.widget.NoScrollListView;

public class BusinessSchoolthreeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private BusinessSchoolthreeFragment target;

  /**
   * The clickable views are held here as well as in the fragment. unbind nulls the fragment fields
   * first but still needs these references to remove the listeners.
   */
  private View leftImage1View;
  private View rightImage1View;
  private View leftImage2View;
  private View rightImage2View;
  private View oRightView;
  private View oLeftView;
  private View moreView;

  /**
   * Every view id looked up below must exist in source. If one is missing, binding fails here
   * instead of leaving a null field to fail later.
   */
  @UiThread
  public BusinessSchoolthreeFragment_ViewBinding(final BusinessSchoolthreeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in the error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", NoScrollListView.class);
    // A view that is both a field and a click target is found untyped first, then cast, then given
    // a listener. All three steps use the same reference.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'leftImage1' and method 'onClick'");
    target.leftImage1 = Utils.castView(view, R.id.img_left, "field 'leftImage1'", ImageView.class);
    leftImage1View = view;
    // Every listener calls the same target.onClick, so onClick must tell the views apart by the id
    // of p0. The debouncing listener suppresses clicks that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftTitleTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'leftTitleTextView1'", TextView.class);
    target.leftnameTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'leftnameTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'rightImage1' and method 'onClick'");
    target.rightImage1 = Utils.castView(view, R.id.img_right, "field 'rightImage1'", ImageView.class);
    rightImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTitleTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTitleTextView1'", TextView.class);
    target.rightnameTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'rightnameTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left2, "field 'leftImage2' and method 'onClick'");
    target.leftImage2 = Utils.castView(view, R.id.img_left2, "field 'leftImage2'", ImageView.class);
    leftImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftTitleTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_title_left2, "field 'leftTitleTextView2'", TextView.class);
    target.leftnameTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_left_num2, "field 'leftnameTextView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right2, "field 'rightImage2' and method 'onClick'");
    target.rightImage2 = Utils.castView(view, R.id.img_right2, "field 'rightImage2'", ImageView.class);
    rightImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTitleTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'rightTitleTextView2'", TextView.class);
    target.rightnameTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_right_num2, "field 'rightnameTextView2'", TextView.class);
    target.hasCourse = Utils.findRequiredViewAsType(source, R.id.ll_has_course, "field 'hasCourse'", LinearLayout.class);
    target.noCourse = Utils.findRequiredViewAsType(source, R.id.tv_no_course, "field 'noCourse'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'oRight' and method 'onClick'");
    target.oRight = Utils.castView(view, R.id.iv_right, "field 'oRight'", ImageView.class);
    oRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'oLeft' and method 'onClick'");
    target.oLeft = Utils.castView(view, R.id.iv_left, "field 'oLeft'", ImageView.class);
    oLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more is only a click target, and no fragment field receives it. It is still recorded in
    // moreView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView = view;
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
    BusinessSchoolthreeFragment target = this.target;
    // A second call finds target null and throws, so unbind cannot safely be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, and fragment code must not use them
    // until a new binding exists.
    target.listView = null;
    target.leftImage1 = null;
    target.leftTitleTextView1 = null;
    target.leftnameTextView1 = null;
    target.rightImage1 = null;
    target.rightTitleTextView1 = null;
    target.rightnameTextView1 = null;
    target.leftImage2 = null;
    target.leftTitleTextView2 = null;
    target.leftnameTextView2 = null;
    target.rightImage2 = null;
    target.rightTitleTextView2 = null;
    target.rightnameTextView2 = null;
    target.hasCourse = null;
    target.noCourse = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.oRight = null;
    target.oLeft = null;

    // Each anonymous listener captures the final target, so a listener left attached would keep
    // the fragment reachable from the view. Listeners are removed before the references are
    // dropped.
    leftImage1View.setOnClickListener(null);
    leftImage1View = null;
    rightImage1View.setOnClickListener(null);
    rightImage1View = null;
    leftImage2View.setOnClickListener(null);
    leftImage2View = null;
    rightImage2View.setOnClickListener(null);
    rightImage2View = null;
    oRightView.setOnClickListener(null);
    oRightView = null;
    oLeftView.setOnClickListener(null);
    oLeftView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
