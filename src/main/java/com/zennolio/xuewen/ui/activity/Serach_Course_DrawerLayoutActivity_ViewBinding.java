/*
 * Binds the activity's views to its fields by layout id and routes clicks on l_selete, tv_right,
 * tv_left, tv_ok and tv_try to the activity's onClick. Every lookup is required, so binding must
 * happen after the content view is set. unbind clears the fields and click listeners, and a second
 * call throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Serach_Course_DrawerLayoutActivity_ViewBinding implements Unbinder {
  private Serach_Course_DrawerLayoutActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View lSeleteView;
  private View tvRightView;
  private View tvLeftView;
  private View tvOkView;
  private View tvTryView;

  @UiThread
  public Serach_Course_DrawerLayoutActivity_ViewBinding(Serach_Course_DrawerLayoutActivity target) {
    // Searches the whole window, so this constructor depends on the activity's layout already
    // being in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Serach_Course_DrawerLayoutActivity_ViewBinding(final Serach_Course_DrawerLayoutActivity target,
      View source) {
    this.target = target;

    // A missing id makes this throw IllegalStateException quoting the description string, and a
    // view of another type fails the cast with the same description.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    View view;
    // Clickable views are first found as plain View, kept for unbind, and only then cast to their
    // field type.
    view = Utils.findRequiredView(source, R.id.l_selete, "field 'lSelete' and method 'onClick'");
    target.lSelete = Utils.castView(view, R.id.l_selete, "field 'lSelete'", LinearLayout.class);
    lSeleteView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too quickly and
    // hands the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tv_try' and method 'onClick'");
    target.tv_try = Utils.castView(view, R.id.tv_try, "field 'tv_try'", TextView.class);
    tvTryView = view;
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
    Serach_Course_DrawerLayoutActivity target = this.target;
    // Nulling target right after this check makes any later unbind throw instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which closeDrawer and openDrawer check for
    // before using mDrawerLayout.
    target.magicIndicator = null;
    target.viewpager = null;
    target.llRootView = null;
    target.lSelete = null;
    target.recycler_view = null;
    target.navView = null;
    target.mDrawerLayout = null;
    target.tv_right = null;
    target.tv_left = null;
    target.line = null;
    target.textView = null;
    target.tv_ok = null;
    target.tv_try = null;

    // Removing the listeners stops these views from calling back into the released activity.
    lSeleteView.setOnClickListener(null);
    lSeleteView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
  }
}
