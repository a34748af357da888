/*
 * Binds UserResumeActivity's edit box and counter text to its fields and sends clicks on the
 * toolbar's right-hand text to the activity's onClick. The toolbar view is not stored in an
 * activity field; it is kept here only so unbind() can remove the debouncing listener. unbind()
 * clears everything and throws if it is called twice.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class UserResumeActivity_ViewBinding implements Unbinder {
    private UserResumeActivity target;

    private View viewToolbarRight2;

    @UiThread
    public UserResumeActivity_ViewBinding(UserResumeActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserResumeActivity_ViewBinding(final UserResumeActivity target, View source) {
        this.target = target;

        View view;
        target.edUserResume = Utils.findRequiredViewAsType(source, R.id.ed_user_resume, "field 'edUserResume'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // The view is looked up for its click handler only; its description names just the method,
        // because no field receives it.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_center_right2, "method 'onClick'");
        viewToolbarRight2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserResumeActivity target = this.target;
        // target being null means unbind() already ran, so a repeat call throws instead of
        // touching the nulled listener view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edUserResume = null;
        target.tvNum = null;

        viewToolbarRight2.setOnClickListener(null);
        viewToolbarRight2 = null;
    }
}
