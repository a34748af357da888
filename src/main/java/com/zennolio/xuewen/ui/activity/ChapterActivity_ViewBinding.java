/*
 * Binds the chapter screen's views to fields on a ChapterActivity and routes clicks on seven of
 * them to that activity's single onClick method, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view and stores it on the activity. It also
 * keeps its own reference to every clickable view so that unbind can later detach the listeners.
 * unbind may run only once; after it, the activity's view fields and this object's references are
 * all null.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class ChapterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private ChapterActivity target;

  /**
   * Each of these seven clickable views is held here only so unbind can remove its listener; the
   * listeners capture the activity, so leaving them attached would keep it reachable from the view
   * tree.
   */
  private View tvChapterView;

  private View tvCerView;

  private View ivShareView;

  private View ivBackView;

  private View tvChapter2View;

  private View tvCer2View;

  private View tvShareView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's window, and the content view must already be set when this runs.
   */
  @UiThread
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    target.rootLinearlayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLinearlayout'", LinearLayout.class);
    // The view is fetched once and then cast, because the same instance must serve as both the
    // typed field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_chapter, "field 'chapterTextView' and method 'onClick'");
    target.chapterTextView = Utils.castView(view, R.id.tv_chapter, "field 'chapterTextView'", TextView.class);
    tvChapterView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding reaches the same onClick, so the view passed in is its only
        // way to tell the seven sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cer, "field 'cerTextView' and method 'onClick'");
    target.cerTextView = Utils.castView(view, R.id.tv_cer, "field 'cerTextView'", TextView.class);
    tvCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chapterLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_chatper, "field 'chapterLinearlayout'", LinearLayout.class);
    target.cerLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_cer, "field 'cerLinearlayout'", LinearLayout.class);
    target.shareLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_share_bg, "field 'shareLinearlayout'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'scroll_view'", ScrollView.class);
    target.qrLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'qrLinearlayout'", LinearLayout.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrImageView'", ImageView.class);
    target.heardImageView = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'heardImageView'", QMUIRadiusImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
    target.renzhengTextView = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'renzhengTextView'", TextView.class);
    target.jobTextView = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'jobTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTextView'", TextView.class);
    target.name2TextView = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'name2TextView'", TextView.class);
    target.info2TextView = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'info2TextView'", TextView.class);
    target.leadTextView = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'leadTextView'", TextView.class);
    target.organizationTextView = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'organizationTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'dateTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'numberTextView'", TextView.class);
    target.signImageView = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'signImageView'", ImageView.class);
    target.titleLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLinearLayout'", LinearLayout.class);
    target.titleLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_title2, "field 'titleLinearLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'shareImageView' and method 'onClick'");
    target.shareImageView = Utils.castView(view, R.id.iv_share, "field 'shareImageView'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a listener but no field on the activity, so only the reference kept below
    // lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chapter2, "method 'onClick'");
    tvChapter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cer2, "method 'onClick'");
    tvCer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so that a subclass overriding unbind must still run this body.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChapterActivity target = this.target;
    // A second call throws here instead of clearing fields twice; target is nulled before anything
    // else so the guard holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearlayout = null;
    target.chapterTextView = null;
    target.cerTextView = null;
    target.chapterLinearlayout = null;
    target.cerLinearlayout = null;
    target.shareLinearlayout = null;
    target.scroll_view = null;
    target.qrLinearlayout = null;
    target.qrImageView = null;
    target.heardImageView = null;
    target.nameTextView = null;
    target.centerImageView = null;
    target.renzhengTextView = null;
    target.jobTextView = null;
    target.infoTextView = null;
    target.name2TextView = null;
    target.info2TextView = null;
    target.leadTextView = null;
    target.organizationTextView = null;
    target.dateTextView = null;
    target.numberTextView = null;
    target.signImageView = null;
    target.titleLinearLayout = null;
    target.titleLinearLayout2 = null;
    target.shareImageView = null;

    // Listeners are removed before each reference is dropped, since after this point nothing here
    // can reach those views again.
    tvChapterView.setOnClickListener(null);
    tvChapterView = null;
    tvCerView.setOnClickListener(null);
    tvCerView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChapter2View.setOnClickListener(null);
    tvChapter2View = null;
    tvCer2View.setOnClickListener(null);
    tvCer2View = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
