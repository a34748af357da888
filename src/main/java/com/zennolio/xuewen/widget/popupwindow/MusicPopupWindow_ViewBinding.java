/*
 * Connects a MusicPopupWindow's annotated fields to views found by id under the inflated layout
 * and routes the seven buttons' clicks to its onClick. Each clickable view is fetched as a plain
 * view, cast into the target field and given a debouncing listener. The remaining views are
 * fetched and type-checked in one call. unbind may run once: it nulls every field and removes each
 * listener, and a second call throws.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class MusicPopupWindow_ViewBinding implements Unbinder {
  private MusicPopupWindow target;

  /**
   * The clicked views are held here as well as in the target, so unbind can still reach them after
   * the target fields are nulled.
   */
  private View closeClickView;
  private View moreClickView;
  private View dClickView;
  private View lastClickView;
  private View puseClickView;
  private View nextClickView;
  private View addClickView;

  /**
   * Must run on the UI thread, after the layout passed as source has been inflated, since every
   * lookup searches under it.
   */
  @UiThread
  public MusicPopupWindow_ViewBinding(final MusicPopupWindow target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, which names both the field and the onClick method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    // All seven listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    // The seek bar field is filled from the progress id, so that id must exist in the layout and
    // hold an AppCompatSeekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", AppCompatSeekBar.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_d, "field 'ivD' and method 'onClick'");
    target.ivD = Utils.castView(view, R.id.iv_d, "field 'ivD'", ImageView.class);
    dClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    lastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_puse, "field 'ivPuse' and method 'onClick'");
    target.ivPuse = Utils.castView(view, R.id.iv_puse, "field 'ivPuse'", ImageView.class);
    puseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // Bound from id d; an error here reports the field as 'd'.
    target.downSpeedIndicator = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second unbind fails the null check instead of
    // running twice.
    this.target = null;

    target.ivClose = null;
    target.ivMore = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.currentPosition = null;
    target.seekBar = null;
    target.totalDuration = null;
    target.ivD = null;
    target.ivLast = null;
    target.ivPuse = null;
    target.ivNext = null;
    target.ivAdd = null;
    target.llBottom = null;
    target.scroll_view = null;
    target.downSpeedIndicator = null;
    target.add = null;

    // Listeners are detached through the saved views, not the target fields, which are already
    // null at this point.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    dClickView.setOnClickListener(null);
    dClickView = null;
    lastClickView.setOnClickListener(null);
    lastClickView = null;
    puseClickView.setOnClickListener(null);
    puseClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
