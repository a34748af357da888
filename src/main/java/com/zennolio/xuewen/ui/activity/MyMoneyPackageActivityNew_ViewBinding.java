/*
 * ButterKnife binding for MyMoneyPackageActivityNew. The constructor finds each view under the
 * source root, assigns it to the activity's fields, and gives each clickable view a debouncing
 * listener that forwards to target.onClick. It keeps the clicked views so unbind can null the
 * activity's fields and detach those listeners. unbind works once; a second call throws.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class MyMoneyPackageActivityNew_ViewBinding implements Unbinder {
  private MyMoneyPackageActivityNew target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131296544;

  private View view2131296577;

  private View view2131296354;

  private View view2131297312;

  @UiThread
  public MyMoneyPackageActivityNew_ViewBinding(MyMoneyPackageActivityNew target) {
    // Uses the window's decor view as the root, so views from the whole window layout, toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyPackageActivityNew_ViewBinding(final MyMoneyPackageActivityNew target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or the view
    // has another type.
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.input_money, "field 'inputMoney' and method 'onClick'");
    target.inputMoney = Utils.castView(view, R.id.input_money, "field 'inputMoney'", EditText.class);
    view2131296544 = view;
    // The debouncing listener drops repeated clicks that arrive before the current one is handled,
    // so a double tap on pay opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's right text is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
    view2131297312 = view;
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
    MyMoneyPackageActivityNew target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvM = null;
    target.recyclerView = null;
    target.inputMoney = null;
    target.btnPay = null;
    target.iv_delete = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
