/*
 * Binds WriteCommentActivity's views from a root view and sends clicks on the three checkboxes and
 * on the tv_toolbar_center_right2 view to the activity's single onClick(View), which has to branch
 * on the clicked view's id. The constructor fills the activity's fields and keeps each clickable
 * view in its own field so that unbind() can detach its listener later. unbind() then nulls the
 * activity's fields and those views, and it may run only once per binding.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind(). A null here marks the bindings as cleared, which is why a second
   * unbind() throws.
   */
  private WriteCommentActivity target;

  private View view2131296393;

  private View view2131296394;

  private View view2131296395;

  private View view2131297312;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Each checkbox is looked up once as a plain View, cast for the activity's field, and kept
    // here so that its listener can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    view2131296393 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onClick'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onClick'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // This view gets a click listener but no field in the activity, so the kept reference is the
    // only way unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    view2131297312 = view;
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
    WriteCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail at the check above instead
    // of calling methods on view fields that are already null.
    this.target = null;

    target.et_content = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.ll = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through target.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
