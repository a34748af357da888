/*
 * Connects BusinessSchoolthreeFragment2's annotated fields and its onClick method to the views of
 * the inflated layout, and disconnects them again. The constructor finds each required view by id,
 * casts it to the field's type and assigns it. It gives the three clickable views (right arrow,
 * left arrow, "more") a debounced listener that forwards to target.onClick. unbind clears the
 * fields and those listeners, and it may be called only once.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.NoScrollListView;

public class BusinessSchoolthreeFragment2_ViewBinding implements Unbinder {
    private BusinessSchoolthreeFragment2 target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are gone.
     */
    private View view2131296629;
    private View view2131296596;
    private View view2131297189;

    @UiThread
    public BusinessSchoolthreeFragment2_ViewBinding(final BusinessSchoolthreeFragment2 target, View source) {
        this.target = target;
        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", NoScrollListView.class);
        target.hasCourse= Utils.findRequiredViewAsType(source, R.id.ll_has_course, "field 'hasCourse'", LinearLayout.class);
        target.noCourse= Utils.findRequiredViewAsType(source, R.id.tv_no_course, "field 'noCourse'", TextView.class);

        // The same view is both assigned to oRight and used for the click. The description string
        // is what a lookup failure reports.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'oRight' and method 'onClick'");
        target.oRight = Utils.castView(view, R.id.iv_right, "field 'oRight'", ImageView.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_left, "field 'oLeft' and method 'onClick'");
        target.oLeft = Utils.castView(view, R.id.iv_left, "field 'oLeft'", ImageView.class);
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mViewFliper=Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'mViewFliper'", ViewFlipper.class);

        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more =Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulling target.listView here is what makes the null check in initListView skip late adapter
     * setup. A second call finds target null and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        BusinessSchoolthreeFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
        target.hasCourse = null;
        target.noCourse = null;
        target.oRight = null;
        target.oLeft = null;
        target.mViewFliper = null;
        target.tv_more = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;

    }
}
