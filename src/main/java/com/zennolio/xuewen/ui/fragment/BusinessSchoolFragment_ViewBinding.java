/*
 * Looks up every view the business school fragment needs in the given root view, stores each one
 * on a fragment field, and routes taps on four containers to the fragment's single onClick. The
 * constructor does all the binding at once on the UI thread. unbind undoes it and clears the
 * fragment reference first, so a second call fails fast. Four private View fields keep the
 * clickable views so that unbind can still detach their listeners after the fragment's fields are
 * cleared.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  /**
   * Kept so unbind can remove the listener set on this container; the other three View fields play
   * the same part for their own containers.
   */
  private View view2131296728;

  private View view2131296738;

  private View view2131296675;

  private View view2131296732;

  @UiThread
  public BusinessSchoolFragment_ViewBinding(final BusinessSchoolFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has another type, so a layout change shows up here rather than as a later null.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.l_roots, "field 'rootLinearLayout'", LinearLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.renzhenImageView = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'renzhenImageView'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.my_img_banner, "field 'banner'", Banner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'companyImage'", ImageView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTextView'", TextView.class);
    target.introduceTextView = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'introduceTextView'", TextView.class);
    target.autoSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.auto_refresh_layout, "field 'autoSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    // The click-only containers are not stored on the fragment; the local view variable is reused
    // for each one and copied into its own field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    view2131296728 = view;
    // The debouncing listener drops extra taps that arrive while one is still being handled and
    // forwards the rest to onClick with the tapped view, which the fragment tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_search, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target was already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on the view tree, so the views can be collected
    // while the fragment object lives on.
    target.rootLinearLayout = null;
    target.rl_search = null;
    target.tv1 = null;
    target.line1 = null;
    target.tv2 = null;
    target.line2 = null;
    target.renzhenImageView = null;
    target.banner = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.companyImage = null;
    target.companyTextView = null;
    target.introduceTextView = null;
    target.autoSwipeRefreshLayout = null;

    // Removing each listener breaks the link from the view back to this binder and, through it, to
    // the fragment.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
