/*
 * Binds TestActivity's six view fields from a root view and routes clicks on four buttons to
 * target.onClick. Each clickable view is kept so that unbind can remove its listener. The
 * one-argument constructor uses the window's decor view as the root. unbind releases the fields
 * and listeners and may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private TestActivity target;

  /**
   * Kept apart from the target's fields because unbind clears those fields before it removes the
   * listeners.
   */
  private View sendView;
  private View centectView;
  private View btnPlayView;
  private View btnPlayAliView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws with the field's name in the message, so a
    // layout change shows up at bind time.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.centect, "field 'centect' and method 'onClick'");
    target.centect = Utils.castView(view, R.id.centect, "field 'centect'", Button.class);
    centectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'onClick'");
    target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", Button.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_ali, "field 'btn_play_ali' and method 'onClick'");
    target.btn_play_ali = Utils.castView(view, R.id.btn_play_ali, "field 'btn_play_ali'", Button.class);
    btnPlayAliView = view;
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
    TestActivity target = this.target;
    // A second unbind throws instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textview = null;
    target.send = null;
    target.centect = null;
    target.btn_play = null;
    target.btn_play_ali = null;

    // Clearing the listeners drops the anonymous listeners' references to target, so the views no
    // longer hold the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    centectView.setOnClickListener(null);
    centectView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPlayAliView.setOnClickListener(null);
    btnPlayAliView = null;
  }
}
