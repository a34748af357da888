/*
 * Connects ExaminationReslutActivity to its layout: each annotated field is looked up by id and
 * cast to its declared type, and the three clickable views forward their clicks to the activity's
 * onClick. It keeps the activity and those three views so that unbind can clear the fields and
 * detach the listeners. The layout must already be set when it is created, and unbind may run only
 * once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class ExaminationReslutActivity_ViewBinding implements Unbinder {
    private ExaminationReslutActivity target;

    private View lDetailView;
    private View tvRetryView;
    private View tvReiewView;

    @UiThread
    public ExaminationReslutActivity_ViewBinding(ExaminationReslutActivity target) {
        // Searches the whole window's decor view, so the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationReslutActivity_ViewBinding(final ExaminationReslutActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type.
        target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_detail, "field 'l_detail' and method 'onClick'");
        target.l_detail = Utils.castView(view, R.id.l_detail, "field 'l_detail'", LinearLayout.class);
        lDetailView = view;
        // Debouncing listeners ignore a click that comes in quick succession after another, so
        // fast taps do not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reiew, "field 'tvReiew' and method 'onClick'");
        target.tvReiew = Utils.castView(view, R.id.tv_reiew, "field 'tvReiew'", TextView.class);
        tvReiewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
        target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationReslutActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_m = null;
        target.l_detail = null;
        target.tv_num = null;
        target.tvTips = null;
        target.tvRetry = null;
        target.tvReiew = null;
        target.layoutHead = null;
        target.targetView = null;

        // Detaching the listeners drops their references to the activity, which each one holds
        // through the final target parameter.
        lDetailView.setOnClickListener(null);
        lDetailView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        tvReiewView.setOnClickListener(null);
        tvReiewView = null;
    }
}
