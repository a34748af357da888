/*
 * Binds the feedback screen's views from a root view into the activity's fields, and routes taps
 * on eight of them to the activity's onClick. The constructor looks up each view by id and casts
 * it to the field's type. It also keeps each clickable view in one of its own fields, so unbind
 * can detach the listener later. The layout has four repeated groups, each with a frame, a round
 * image, a background image and a delete icon, plus text views for the content, the counts and a
 * phone number. unbind must be called once: afterwards the target fields are null, and a second
 * call throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.RoundImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set back to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Each view field here holds one clickable view so unbind can still reach it and remove its
   * listener. The names are kept as they stand.
   */
  private View view7f0800fc;

  private View view7f0800e5;

  private View view7f0800ff;

  private View view7f0800e6;

  private View view7f080101;

  private View view7f0800e7;

  private View view7f080104;

  private View view7f0800e8;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A layout missing any of these ids therefore fails here rather
    // than at first use.
    target.contentEdittext = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentEdittext'", EditText.class);
    target.contentNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'contentNumTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneEditText'", EditText.class);
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'frameLayout1'", FrameLayout.class);
    // For clickable views, lookup and cast are split so that the same View can be cast into the
    // field, saved for unbind and given a listener. The description names both the field and
    // onClick for error messages.
    view = Utils.findRequiredView(source, R.id.riv1, "field 'roundImageView1' and method 'onClick'");
    target.roundImageView1 = Utils.castView(view, R.id.riv1, "field 'roundImageView1'", RoundImageView.class);
    view7f0800fc = view;
    // All eight listeners forward to the one target.onClick, which has to tell the views apart by
    // their ids. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgImage1 = Utils.findRequiredViewAsType(source, R.id.iv_bg1, "field 'bgImage1'", ImageView.class);
    // The delete icon of each group gets its own listener, separate from the group's round image.
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'delImage1' and method 'onClick'");
    target.delImage1 = Utils.castView(view, R.id.iv_del1, "field 'delImage1'", ImageView.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second, third and fourth groups repeat the first group's pattern and differ only in ids
    // and field names.
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'frameLayout2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.riv2, "field 'roundImageView2' and method 'onClick'");
    target.roundImageView2 = Utils.castView(view, R.id.riv2, "field 'roundImageView2'", RoundImageView.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgImage2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'bgImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'delImage2' and method 'onClick'");
    target.delImage2 = Utils.castView(view, R.id.iv_del2, "field 'delImage2'", ImageView.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'frameLayout3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.riv3, "field 'roundImageView3' and method 'onClick'");
    target.roundImageView3 = Utils.castView(view, R.id.riv3, "field 'roundImageView3'", RoundImageView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgImage3 = Utils.findRequiredViewAsType(source, R.id.iv_bg3, "field 'bgImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del3, "field 'delImage3' and method 'onClick'");
    target.delImage3 = Utils.castView(view, R.id.iv_del3, "field 'delImage3'", ImageView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout4 = Utils.findRequiredViewAsType(source, R.id.fl4, "field 'frameLayout4'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.riv4, "field 'roundImageView4' and method 'onClick'");
    target.roundImageView4 = Utils.castView(view, R.id.riv4, "field 'roundImageView4'", RoundImageView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgImage4 = Utils.findRequiredViewAsType(source, R.id.iv_bg4, "field 'bgImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del4, "field 'delImage4' and method 'onClick'");
    target.delImage4 = Utils.castView(view, R.id.iv_del4, "field 'delImage4'", ImageView.class);
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgNumTextview is bound last and gets no listener.
    target.imgNumTextview = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'imgNumTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before any field is released.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Activity code that reads
    // them after unbind sees null.
    target.contentEdittext = null;
    target.contentNumTextView = null;
    target.phoneEditText = null;
    target.frameLayout1 = null;
    target.roundImageView1 = null;
    target.bgImage1 = null;
    target.delImage1 = null;
    target.frameLayout2 = null;
    target.roundImageView2 = null;
    target.bgImage2 = null;
    target.delImage2 = null;
    target.frameLayout3 = null;
    target.roundImageView3 = null;
    target.bgImage3 = null;
    target.delImage3 = null;
    target.frameLayout4 = null;
    target.roundImageView4 = null;
    target.bgImage4 = null;
    target.delImage4 = null;
    target.imgNumTextview = null;

    // By this point the target's fields are already null, so the saved fields are the only way to
    // reach these views. Removing each listener drops the anonymous listener, and the activity it
    // captures, from a view that may outlive this binding.
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
  }
}
