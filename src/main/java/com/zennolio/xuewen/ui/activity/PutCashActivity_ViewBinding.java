/*
 * Binds the activity's root layout, list and refresh layout from a view tree, and sends clicks on
 * the back view to the activity's onClick through a debouncing listener. unbind reverses this
 * once: it nulls the bound fields, detaches the listener and refuses a second call.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;

public class PutCashActivity_ViewBinding implements Unbinder {
	private PutCashActivity target;

	private View backView;

	@UiThread
	public PutCashActivity_ViewBinding(PutCashActivity target) {
		// Searches from the window's decor view, so every ID is looked up across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PutCashActivity_ViewBinding(final PutCashActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the ID is absent or the view has another type; the quoted text
		// names the field in that error.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		backView = view;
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
		PutCashActivity target = this.target;
		// Clearing target first makes a second unbind throw here instead of touching fields that
		// are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.root = null;
		target.recyclerView = null;
		target.refreshLayout = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
