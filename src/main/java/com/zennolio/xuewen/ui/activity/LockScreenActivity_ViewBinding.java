/*
 * Binds LockScreenActivity's seven view fields from a root view and wires its last, pause and next
 * image views to the activity's onClick. Those three are found once, cast to ImageView and also
 * kept in their own fields so unbind can remove their listeners. The one-argument constructor
 * searches from the window decor view, which needs setContentView to have run. A missing id or
 * wrong view type makes the constructor throw.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.BottomToTopFinishLayout;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  private View viewIvLast;

  private View viewIvPsaue;

  private View viewIvNext;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    target.btnFinal = Utils.findRequiredViewAsType(source, R.id.btn_final, "field 'btnFinal'", TextView.class);
    target.backFinish = Utils.findRequiredViewAsType(source, R.id.back_finish, "field 'backFinish'", BottomToTopFinishLayout.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    // The description names both the field and the method, so a lookup or cast failure reports
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewIvLast = view;
    // A debouncing listener drops a click that arrives before the previous one is handled. All
    // three buttons call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psaue, "field 'ivPuse' and method 'onClick'");
    target.ivPuse = Utils.castView(view, R.id.iv_psaue, "field 'ivPuse'", ImageView.class);
    viewIvPsaue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    // Only the first unbind proceeds; later calls throw because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinal = null;
    target.backFinish = null;
    target.tvMusicTitle = null;
    target.ivLast = null;
    target.ivPuse = null;
    target.ivNext = null;
    target.ivBg = null;

    // Listeners are removed before the saved views are dropped, so the buttons no longer call into
    // the released activity.
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvPsaue.setOnClickListener(null);
    viewIvPsaue = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
