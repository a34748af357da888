/*
 * Connects each @BindView field of MusicDetailActivity to a view in its layout and routes clicks
 * on tv_music_num to the activity's onClick, then undoes both in unbind. Every lookup is required:
 * a missing id or a view of the wrong type makes Butter Knife throw, and the quoted field name in
 * each call becomes part of that error message. The constructors must run on the UI thread after
 * the content view is set. A binding can be released only once, because target doubles as the
 * "still bound" flag.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class MusicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MusicDetailActivity target;

  /**
   * Holds the clicked view so unbind can still remove its listener after target.tvMusicNum has
   * been nulled.
   */
  private View view2131297194;

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have its layout inflated
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailActivity_ViewBinding(final MusicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivMusicBg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'ivMusicBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AppCompatSeekBar.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.d = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.ivD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'ivD'", ImageView.class);
    target.ivLast = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'ivLast'", ImageView.class);
    target.ivPuse = Utils.findRequiredViewAsType(source, R.id.iv_puse, "field 'ivPuse'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvMuiscTitle = Utils.findRequiredViewAsType(source, R.id.tv_muisc_title, "field 'tvMuiscTitle'", TextView.class);
    // The view is first fetched untyped so the same reference can carry both the field and the
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_music_num, "field 'tvMusicNum' and method 'onClick'");
    target.tvMusicNum = Utils.castView(view, R.id.tv_music_num, "field 'tvMusicNum'", TextView.class);
    view2131297194 = view;
    // Butter Knife's debouncing listener drops a rapid repeat click and passes the accepted one to
    // doClick, which forwards the clicked view so the activity's switch can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicDetailActivity target = this.target;
    // Guards against a double release: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before the fields are cleared.
    this.target = null;

    // Nulling every field drops the activity's references to the old view tree; code that touches
    // these fields afterwards gets null.
    target.ivMusicBg = null;
    target.tvTitle = null;
    target.flCenter = null;
    target.progress = null;
    target.currentPosition = null;
    target.totalDuration = null;
    target.d = null;
    target.add = null;
    target.ivD = null;
    target.ivLast = null;
    target.ivPuse = null;
    target.ivNext = null;
    target.ivAdd = null;
    target.tvMuiscTitle = null;
    target.tvMusicNum = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.webView = null;
    target.tvMoney = null;
    target.tvBuy = null;
    target.llLayout = null;
    target.targetView = null;

    // Detaches the listener so the view can no longer call onClick on a released activity.
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
