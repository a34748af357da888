/*
 * Binds ScoreShareActivity's fields to the views of its layout and sends clicks from three views
 * to its onClick. The constructor resolves each id from the source view and assigns eight fields.
 * root_layout1 is both a field and a click target, while ll_weichat and ll_weichat_friend are
 * bound only for clicks and are held just by this object. unbind clears every field, detaches the
 * three listeners and throws if called again.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class ScoreShareActivity_ViewBinding implements Unbinder {
  private ScoreShareActivity target;

  private View rootLayoutClick;
  private View weichatClick;
  private View weichatFriendClick;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content.
   */
  @UiThread
  public ScoreShareActivity_ViewBinding(ScoreShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShareActivity_ViewBinding(final ScoreShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // that drops one of these ids fails here at bind time rather than later.
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
    // root_layout1 is cast to LinearLayout for the field and also kept in rootLayoutClick for
    // unbind.
    view = Utils.findRequiredView(source, R.id.root_layout1, "field 'root_layout' and method 'onClick'");
    target.root_layout = Utils.castView(view, R.id.root_layout1, "field 'root_layout'", LinearLayout.class);
    rootLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", RoundImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CSSTextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", CSSTextView.class);
    // No activity field holds these two views; weichatClick and weichatFriendClick are the only
    // references unbind can use to reach them.
    view = Utils.findRequiredView(source, R.id.ll_weichat, "method 'onClick'");
    weichatClick = view;
    // Debounced clicks all go to the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weichat_friend, "method 'onClick'");
    weichatFriendClick = view;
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
    ScoreShareActivity target = this.target;
    // Nulling target before clearing means a repeated unbind hits the exception instead of working
    // on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.scroll_view = null;
    target.iv_zxing = null;
    target.root_layout = null;
    target.head_image = null;
    target.tv_nick_name = null;
    target.tv_desc = null;
    target.tv_score = null;

    // Detaching the listeners drops their hold on the captured activity, since each anonymous
    // listener refers to it.
    rootLayoutClick.setOnClickListener(null);
    rootLayoutClick = null;
    weichatClick.setOnClickListener(null);
    weichatClick = null;
    weichatFriendClick.setOnClickListener(null);
    weichatFriendClick = null;
  }
}
