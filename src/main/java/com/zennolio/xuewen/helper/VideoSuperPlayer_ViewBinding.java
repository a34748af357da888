/*
 * Binds the views of a VideoSuperPlayer layout to that object's fields and routes clicks on eight
 * of them to its single onClick method. The two-argument constructor finds each view by id under
 * the source view and casts it to the field's type. For each clickable view it stores the view in
 * a private field and attaches a DebouncingOnClickListener. unbind reverses this: it nulls the
 * target's fields, detaches every stored listener and clears the stored views, so none of them
 * keeps a reference to the target.
 */
package com.zennolio.xuewen.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.xuewen.view.QMUILoadingView;
import com.zennolio.xuewen.R;

public class VideoSuperPlayer_ViewBinding implements Unbinder {
  /**
   * Object whose fields are filled. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private VideoSuperPlayer target;

  /**
   * The view fields like this one keep each clickable view so that unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131297021;

  private View view2131297268;

  private View view2131296317;

  private View view2131296613;

  private View view2131296612;

  private View view2131296745;

  private View view2131296636;

  private View view2131296819;

  @UiThread
  public VideoSuperPlayer_ViewBinding(VideoSuperPlayer target) {
    // Uses the target itself as the root to search, so VideoSuperPlayer must be a View whose
    // hierarchy contains every id bound below.
    this(target, target);
  }

  /**
   * Utils.findRequiredView throws if an id is missing under source, and castView throws if the
   * view has the wrong class. The layout must therefore hold all 18 ids with matching types, or
   * construction stops partway with only the earlier fields set.
   */
  @UiThread
  public VideoSuperPlayer_ViewBinding(final VideoSuperPlayer target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is copied into its own
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.surfaceView, "field 'surfaceView' and method 'onClick'");
    target.surfaceView = Utils.castView(view, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view2131297021 = view;
    // The debouncing listener ignores a click that arrives too soon after the one before it, so a
    // quick double tap triggers only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onClick, so that method has to tell the sources apart
        // from the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.defaultVideoImg = Utils.findRequiredViewAsType(source, R.id.default_video_img, "field 'defaultVideoImg'", ImageView.class);
    target.perPlayVideo = Utils.findRequiredViewAsType(source, R.id.per_play_video, "field 'perPlayVideo'", QMUILoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_tips, "field 'tv_right_tips' and method 'onClick'");
    target.tv_right_tips = Utils.castView(view, R.id.tv_right_tips, "field 'tv_right_tips'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLayoutBack = Utils.findRequiredViewAsType(source, R.id.ll_layout_back, "field 'llLayoutBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    // The seekBar field is bound to the view with id progress, so the field name and the id
    // differ.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", AppCompatSeekBar.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The whole control container is clickable too, so any tap on it that no child view consumes
    // also reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_layout_control, "field 'llLayoutControl' and method 'onClick'");
    target.llLayoutControl = Utils.castView(view, R.id.ll_layout_control, "field 'llLayoutControl'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tipsVideoPay = Utils.findRequiredViewAsType(source, R.id.tips_video_pay, "field 'tipsVideoPay'", TextView.class);
    target.videoInnerContainer = Utils.findRequiredViewAsType(source, R.id.video_inner_container, "field 'videoInnerContainer'", RelativeLayout.class);
    target.l_touch = Utils.findRequiredViewAsType(source, R.id.l_touch, "field 'l_touch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.music_ico, "field 'music_ico' and method 'onClick'");
    target.music_ico = Utils.castView(view, R.id.music_ico, "field 'music_ico'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a repeated unbind
    // fails the null check and throws instead of clearing everything again.
    VideoSuperPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets it drop its references to the layout's views.
    target.surfaceView = null;
    target.defaultVideoImg = null;
    target.perPlayVideo = null;
    target.tv_right_tips = null;
    target.back = null;
    target.llLayoutBack = null;
    target.ivPause = null;
    target.currentPosition = null;
    target.seekBar = null;
    target.totalDuration = null;
    target.ivOpen = null;
    target.llLayoutControl = null;
    target.ivStart = null;
    target.tv_video_title = null;
    target.tipsVideoPay = null;
    target.videoInnerContainer = null;
    target.l_touch = null;
    target.music_ico = null;

    // Removing each listener breaks the view-to-listener-to-target chain held by the anonymous
    // classes; the stored view is then released.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
