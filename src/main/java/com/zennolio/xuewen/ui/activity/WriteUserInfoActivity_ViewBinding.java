/*
 * Binds WriteUserInfoActivity's fields from a root view and sends clicks on the head image, real
 * name, nickname, gender and address rows, and on the confirm text, to the activity's
 * onClick(View), which branches on the view id. Each clickable view is kept in its own field so
 * that unbind() can detach its listener. unbind() then nulls the activity's fields and those
 * views, and may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class WriteUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind(). Null means the bindings are cleared, so a second unbind() throws
   * instead of running again.
   */
  private WriteUserInfoActivity target;

  private View view2131297226;

  private View view2131296684;

  private View view2131296890;

  private View view2131296897;

  private View view2131296898;

  private View view2131296901;

  @UiThread
  public WriteUserInfoActivity_ViewBinding(WriteUserInfoActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteUserInfoActivity_ViewBinding(final WriteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views that only display data are looked up and cast here. A missing id or a wrong type fails
    // during binding, not later inside the activity.
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.qmuiRadiusImageView = Utils.findRequiredViewAsType(source, R.id.qui_loading, "field 'qmuiRadiusImageView'", QMUIRadiusImageView.class);
    target.e = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", ImageView.class);
    // Views that are both fields and click targets are looked up once, cast for the activity's
    // field, and kept so that unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.r_head_img, "field 'rHeadImg' and method 'onClick'");
    target.rHeadImg = Utils.castView(view, R.id.r_head_img, "field 'rHeadImg'", RelativeLayout.class);
    view2131296898 = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_user_name, "field 'lUserName' and method 'onClick'");
    target.lUserName = Utils.castView(view, R.id.l_user_name, "field 'lUserName'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_nick_name, "field 'rNickName' and method 'onClick'");
    target.rNickName = Utils.castView(view, R.id.r_nick_name, "field 'rNickName'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_gender, "field 'rGender' and method 'onClick'");
    target.rGender = Utils.castView(view, R.id.r_gender, "field 'rGender'", RelativeLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_address, "field 'rAddress' and method 'onClick'");
    target.rAddress = Utils.castView(view, R.id.r_address, "field 'rAddress'", RelativeLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Clicks on tv_ok reach onClick and, through it, the invitation step that checks the code and
    // the real name.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297226 = view;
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
    WriteUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above before any field or
    // listener is touched.
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that runs after
    // unbind() cannot use them.
    target.userHeadImg = null;
    target.qmuiRadiusImageView = null;
    target.e = null;
    target.rHeadImg = null;
    target.tvUserName = null;
    target.lUserName = null;
    target.tvNickName = null;
    target.rNickName = null;
    target.tvGender = null;
    target.rGender = null;
    target.tvAddress = null;
    target.rAddress = null;
    target.tv_ok = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity through target.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
