/*
 * Assigns the activity's recycler view, root layout and refresh layout from the layout by id and
 * nulls them in unbind; if a view is missing or has the wrong type, construction throws through
 * ButterKnife's Utils.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class BusinessEveryBodyCourseActivity_ViewBinding implements Unbinder {
	private BusinessEveryBodyCourseActivity target;

	@UiThread
	public BusinessEveryBodyCourseActivity_ViewBinding(BusinessEveryBodyCourseActivity target) {
		// Searches from the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BusinessEveryBodyCourseActivity_ViewBinding(BusinessEveryBodyCourseActivity target,
	                                                   View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLinearLayout'", LinearLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BusinessEveryBodyCourseActivity target = this.target;
		// A second unbind throws, because target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.rootLinearLayout = null;
		target.refreshLayout = null;
	}
}
